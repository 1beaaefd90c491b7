/*
 * Checks that the capture screen mails card 2 to the typed address, and that it shows a failure
 * toast when no server answers. The SMTP host, port and password are given as system properties;
 * tearDown clears them and stops GreenMail so nothing carries into the next test. send runs the
 * AsyncTask on its own thread, waits for it and then drains the main looper so the toast appears.
 */
package com.brareto.damcard_doctor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.net.ServerSocket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SendMailTest {
    /**
     * This stays null in serverDownToastsFailure, hence the null check in tearDown.
     */
    GreenMail greenMail;
    /**
     * The card lines from CardScreensTest.addCards, kept for comparison with the mail body.
     */
    String[] card;

    @After
    public void tearDown() {
        if (greenMail != null) {
            greenMail.stop();
        }
        System.clearProperty("mail.smtp.host");
        System.clearProperty("mail.smtp.port");
        System.clearProperty("mail.smtp.password");
    }

    /**
     * Binding port 0 lets the system choose a free port, which is released when the socket closes;
     * serverDownToastsFailure starts nothing on it.
     */
    static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    /** Sends card 2 from capture to SMTP on 127.0.0.1:port on a Looper-less thread; returns the toast. */
    String send(int port) throws Exception {
        System.setProperty("mail.smtp.host", "127.0.0.1");
        System.setProperty("mail.smtp.port", String.valueOf(port));
        System.setProperty("mail.smtp.password", "mail-test-password");
        card = CardScreensTest.addCards();
        ExecutorService background = Executors.newSingleThreadExecutor();
        // AsyncTask work goes to this single thread, so the network I/O runs outside the paused
        // main looper.
        ShadowPausedAsyncTask.overrideExecutor(background);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), capture.class).putExtra("ID", "2");
        capture c = Robolectric.buildActivity(capture.class, i).setup().get();
        ((EditText) c.findViewById(R.id.email)).setText("vet@mail.example");
        c.findViewById(R.id.sendbtn).performClick();
        // shutdown lets the queued task finish and awaitTermination waits up to 30 seconds for it;
        // idling then runs what the task posted back, including its toast.
        background.shutdown();
        background.awaitTermination(30, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void cardArrivesByMail() throws Exception {
        int port = freePort();
        // The GreenMail user's password matches the system property, so the SMTP login succeeds.
        greenMail = new GreenMail(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        greenMail.setUser("sender@mail.example", "mail-test-password");
        greenMail.start();
        assertEquals("ایمیل با موفقیت ارسال شد.", send(port));
        MimeMessage mail = greenMail.getReceivedMessages()[0];
        assertEquals("vet@mail.example", mail.getAllRecipients()[0].toString());
        assertEquals("damcard", mail.getSubject());
        // The body must equal the card lines joined by newlines; the CRLF line endings of the SMTP
        // transfer are turned into LF before comparing.
        assertEquals(String.join("\n", card), ((String) mail.getContent()).replace("\r\n", "\n"));
    }

    @Test
    public void serverDownToastsFailure() throws Exception {
        assertEquals("خطا در ارسال ایمیل. لطفا مجددا تلاش کنید.", send(freePort()));
    }
}
