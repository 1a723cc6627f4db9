package ir.ma7.peach2.task;

import android.app.Activity;
import android.os.AsyncTask;

import ir.ma7.peach2.content.MActivity;

/**
 * Extends {@link AsyncTask} and implements {@link MActivity}
 * @param <Params> the type of the input data (eg: Void)
 * @param <Progress> type value of progressBar's callback value (eg: Void)
 * @param <Result> type value of final result (per instance: Boolean as success or failure)
 */
public abstract class AbsTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result>
        implements MActivity {

    /**
     * The task keeps a strong reference to this activity for its whole lifetime.
     */
    private Activity activity;

    /**
     * Subclasses use this activity, for example as the dialog context in AbsDataTask.
     */
    public AbsTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

}
