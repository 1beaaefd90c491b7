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
        super();
        this.context=context;
    }
    /**
     * params[0] is the recipient address and params[1] the message body.
     */
    protected String sendMail(String...params) {//0:to   1:body
        MailMessage m = new MailMessage("sender@mail.example", "YOUR_PASSWORD");

        m.setTo(new String[] {params[0]});
        m.setFrom("sender@mail.example");
        m.setSubject("damcard");
        m.setBody(params[1]);

        try {
            if(m.send())
            {
                Toast.makeText(context,"ایمیل با موفقیت ارسال شد.",Toast.LENGTH_LONG).show();
            }else{
                Toast.makeText(context,"خطا در ارسال ایمیل. لطفا مجددا تلاش کنید.",Toast.LENGTH_LONG).show();
            }
        } catch(Exception e) {
            Log.e("MailApp", "Could not send email", e);
        }
        // The result is always null, so success or failure never reaches onPostExecute.
        return null;
    }
    protected void dismissDialog(String result)
    {
        progressDialog.dismiss();
    }
    protected void reportProgress(Void... values)
    {

    }
    @Override
    protected Object doInBackground(Object... params) {
        return sendMail((String[]) params);
    }
    @Override
    protected void onPostExecute(Object result) {
        // Closes the progress dialog opened in onPreExecute.
        dismissDialog((String) result);
    }
    @Override
    protected void onPreExecute() {
        progressDialog = ProgressDialog.show(context, "در حال ارسال ایمیل", "لطفا کمی صبر کنید...", true);
    }
    @Override
    protected void onProgressUpdate(Object... values) {
        reportProgress((Void[])values);
    }
}
