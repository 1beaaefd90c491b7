/*
 * Collects recipients, sender, subject and body through setters, then send builds a new JavaMail
 * session and delivers the message in one call. The user and password set in the constructor are
 * used only to log in to the server. Subject and body are sent as UTF-8 so that Persian text
 * survives.
 */
package com.brareto.damcard_doctor;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * One text mail sent through SMTP with AUTH. The server is the system properties mail.smtp.host
 * and mail.smtp.port when set, else the sender's domain on port 587.
 */
class MailMessage {
    private final String user;
    private final String password;
    private String[] to;
    private String from;
    private String subject;
    private String body;

    MailMessage(String user, String password) {
        this.user = user;
        this.password = password;
    }

    void setTo(String[] to) {
        this.to = to;
    }

    void setFrom(String from) {
        this.from = from;
    }

    void setSubject(String subject) {
        this.subject = subject;
    }

    void setBody(String body) {
        this.body = body;
    }

    /** True when the server took the mail, false when sending failed. */
    boolean send() {
        Properties props = new Properties();
        // The host is whatever follows the first '@' in from; with no '@', indexOf gives -1 and
        // the whole from string becomes the host.
        props.put("mail.smtp.host", System.getProperty("mail.smtp.host", from.substring(from.indexOf('@') + 1)));
        props.put("mail.smtp.port", System.getProperty("mail.smtp.port", "587"));
        props.put("mail.smtp.auth", "true");
        // STARTTLS is enabled, which suits the default submission port 587.
        props.put("mail.smtp.starttls.enable", "true");
        try {
            // setFrom and setTo must be called first: only MessagingException becomes false, so a
            // null from or to throws out of send instead.
            MimeMessage message = new MimeMessage(Session.getInstance(props));
            message.setFrom(new InternetAddress(from));
            for (String address : to) {
                // A malformed address throws AddressException, a MessagingException, so send
                // returns false without anything being sent.
                message.addRecipient(Message.RecipientType.TO, new InternetAddress(address));
            }
            message.setSubject(subject, "UTF-8");
            message.setText(body, "UTF-8");
            // This overload logs in with user and password for this one send.
            Transport.send(message, user, password);
            return true;
        } catch (MessagingException e) {
            return false;
        }
    }
}
