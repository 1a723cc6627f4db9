package ir.ma7.peach2.task;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Extends {@link AbsTask} and shows a progress dialog while running
 * the task if {@code showProgress} is set to {@code true}
 * @param <Params> the type of the input data (eg: Void)
 * @param <Progress> type value of progressBar's callback value (eg: Void)
 * @param <Result> type value of final result (per instance: Boolean as success or failure)
 */
public abstract class AbsDataTask<Params, Progress, Result> extends AbsTask<Params, Progress, Result> {

    /**
     * Default dialog text; every constructor path overwrites it with its own message.
     */
    protected String message = "لطفا صبر کنید…";

    private boolean showProgress;

    private ProgressDialog progressDialog;

    private int progressDialogStyle;

    public AbsDataTask(Activity activity) {
        this(activity, false);
    }

    public AbsDataTask(Activity activity, boolean showProgress) {
        this(activity, showProgress, ProgressDialog.STYLE_SPINNER, "لطفا صبر کنید…");
    }

    public AbsDataTask(Activity activity, boolean showProgress,
                       int progressDialogStyle, String message) {

        super(activity);

        this.showProgress = showProgress;
        this.progressDialogStyle = progressDialogStyle;
        this.message = message;


    }

    @Override
    protected void onPreExecute() {

        if (showProgress) {

            progressDialog = new ProgressDialog(getActivity());

            progressDialog.setMessage(message);
            progressDialog.setMax(100);
            // Back press and outside touch cannot close the dialog, so it stays until
            // onPostExecute dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            // Indeterminate only when the requested style is the spinner; setMax(100) applies
            // otherwise.
            progressDialog.setIndeterminate(progressDialogStyle == ProgressDialog.STYLE_SPINNER);
            progressDialog.setProgressStyle(progressDialogStyle);

            // show() is called only when the dialog is not already showing.
            if (!progressDialog.isShowing())
                progressDialog.show();

        }

    }

    @Override
    protected void onPostExecute(Result result) {


        if (showProgress) {
            // The null check covers a dialog that was never created before this callback.
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();

        }

    }

    /**
     * Returns null when showProgress is false or before onPreExecute has run.
     */
    public ProgressDialog getProgressDialog() {
        return progressDialog;
    }
}
