/*
 * Builds and posts notifications. Builder wraps NotificationCompat.Builder on a channel whose id
 * is the package name, with auto-cancel and the default notification sound set.
 * PendingIntentBuilder makes the PendingIntent that opens an activity, and notify posts the built
 * Notification. Both builders are inner classes, so each needs an MNotification instance, as in
 * new MNotification().new Builder(context).
 */
package ir.ma7.peach2.view.widget;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import ir.ma7.peach2.content.MContextWrapper;

public class MNotification {

    /**
     * Posting again with the same id replaces the notification shown under that id.
     */
    public static void notify(Context context, int id, Notification notification) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(id, notification);
    }


    public class Builder
            extends MContextWrapper {

        private NotificationCompat.Builder builder;

        public Builder(Context context) {
            super(context);
            // From Android 8 a notification without a channel is dropped, so each one is posted
            // on a channel named after the app, with the package name as its id.
            String channelId = getContext().getPackageName();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ((NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE))
                        .createNotificationChannel(new NotificationChannel(channelId,
                                getContext().getApplicationInfo().loadLabel(getContext().getPackageManager()),
                                NotificationManager.IMPORTANCE_DEFAULT));
            }
            // The channel id is passed on every SDK level; below Android 8, channels do not exist
            // and it has no effect.
            builder = new NotificationCompat.Builder(getContext(), channelId);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // Auto-cancel removes the notification when the user taps it.
            builder.setAutoCancel(true).setSound(defaultSoundUri);
        }

        /**
         * The platform rejects a notification posted without a small icon, so this must be set
         * before posting.
         */
        public Builder setSmallIcon(@DrawableRes int id) {
            builder.setSmallIcon(id);
            return this;
        }

        public Builder setLargeIcon(@DrawableRes int id) {
            // The drawable resource is decoded into a Bitmap at the time of this call.
            builder.setLargeIcon(BitmapFactory.decodeResource(getContext().getResources(), id));
            return this;
        }

        public Builder setContentTitle(String title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder setContentText(String text) {
            builder.setContentText(text);
            return this;
        }

        public Builder setContentIntent(PendingIntent pendingIntent) {
            builder.setContentIntent(pendingIntent);
            return this;
        }

        public Notification build() {
            return builder.build();
        }

    }


    public class PendingIntentBuilder extends MContextWrapper {
        /**
         * Together with the intent, the request code decides whether an existing PendingIntent is
         * matched.
         */
        private int requestCode = 0;
        private Intent resultIntent;
        /**
         * By default, a matching PendingIntent that already exists keeps its identity but has its
         * extras replaced, and the PendingIntent is immutable, since Android 12 requires a
         * mutability flag.
         */
        private int flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

        public PendingIntentBuilder(Context context) {
            super(context);
        }

        public PendingIntentBuilder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        /**
         * Replaces the whole flag value, so on Android 12 or later the caller must include a
         * mutability flag.
         */
        public PendingIntentBuilder setFlag(int flag) {
            this.flag = flag;
            return this;
        }

        public PendingIntentBuilder setIntent(Intent intent) {
            this.resultIntent = intent;
            return this;
        }

        public PendingIntent build() {
            // resultIntent must be set with setIntent before this call.
            return PendingIntent.getActivity(getContext(), requestCode, resultIntent, flag);
        }
    }
}
