/*
 * Sends one email off the UI thread. onPreExecute shows a progress dialog, doInBackground hands
 * its string parameters to sendMail, and onPostExecute dismisses the dialog and toasts the message
 * sendMail returned.
 */
package com.brareto.damcard_doctor;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

class SendMailTask extends AsyncTask {

    ProgressDialog progressDialog;
    private final Context context;

    public SendMailTask(Context context) {
        this.context=context;
    }
    /**
     * Returns one fixed message when send() reports true, and another when it returns false or
     * throws. Exceptions are logged, not rethrown, so the task always ends with a message to show.
     */
    protected String sendMail(String...params) {//0:to   1:body
        // The account's password is a setting, the system property mail.smtp.password.
        MailMessage m = new MailMessage("sender@mail.example", System.getProperty("mail.smtp.password"));

        m.setTo(new String[] {params[0]});
        m.setFrom("sender@mail.example");
        m.setSubject("damcard");
        m.setBody(params[1]);

        try {
            if(m.send())
            {
                return "ایمیل با موفقیت ارسال شد.";
            }
        } catch(Exception e) {
            Log.e("MailApp", "Could not send email", e);
        }
        // The toast's text is returned: onPostExecute shows it on the UI thread.
        return "خطا در ارسال ایمیل. لطفا مجددا تلاش کنید.";
    }
    protected void dismissDialog(String result)
    {
        // progressDialog is set in onPreExecute, which runs before this on the UI thread, so the
        // field is assigned by now.
        progressDialog.dismiss();
        Toast.makeText(context,result,Toast.LENGTH_LONG).show();
    }
    /**
     * Empty: progress updates routed through onProgressUpdate have no visible effect.
     */
    protected void reportProgress(Void... values)
    {

    }
    @Override
    protected Object doInBackground(Object... params) {
        return sendMail((String[]) params);
    }
    @Override
    protected void onPostExecute(Object result) {
        // Closes the progress dialog opened in onPreExecute and toasts the result.
        dismissDialog((String) result);
    }
    @Override
    protected void onPreExecute() {
        // The last argument true makes the dialog indeterminate; it stays up until dismissDialog
        // runs after the send.
        progressDialog = ProgressDialog.show(context, "در حال ارسال ایمیل", "لطفا کمی صبر کنید...", true);
    }
    @Override
    protected void onProgressUpdate(Object... values) {
        reportProgress((Void[])values);
    }
}
