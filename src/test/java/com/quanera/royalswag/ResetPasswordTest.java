/*
 * Walks the password reset screens: the login link, the email screen, the code screen and the new
 * password screen, each reached with next() from the one before. The code the server would mail is
 * read back from the lines it writes to its log. The tests cover a full reset followed by a
 * sign-in with the new password, the server's errors for an unknown email and a wrong code, and
 * the checks the new password screen makes before it sends anything.
 */
package com.quanera.royalswag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ResetPasswordTest extends AppTest {

    /**
     * code() looks only for codes sent to this address, whatever address askCode was given.
     */
    private static final String EMAIL = "asha@example.com";

    /** From the login screen's link to the code screen, asking a code for this email. */
    private OTPActivity askCode(String email) throws Exception {
        // A fresh login activity is built here instead of calling signIn(), because asking for a
        // code needs no session.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.forgetpassword);
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
        type(forgot, R.id.edit_email, email);
        click(forgot, R.id.btn_next);
        return next(forgot, OTPActivity.class);
    }

    /** The code the server "mailed", read from its log. */
    private String code() {
        // The prefix includes the address, so codes logged for other addresses are skipped.
        String prefix = "otp for " + EMAIL + ": ";
        String code = null;
        for (String line : server.log()) {
            // The last matching line wins, so after several requests the newest code is returned.
            // If no line matches, the result is null.
            if (line.startsWith(prefix)) {
                code = line.substring(prefix.length());
            }
        }
        return code;
    }

    @Test
    public void codeThenNewPasswordAndTheNewPasswordSignsIn() throws Exception {
        OTPActivity otp = askCode(EMAIL);
        assertEquals("A one-time code has been sent to " + EMAIL, lastToast());
        type(otp, R.id.edit_otp, code());
        click(otp, R.id.btn_next);
        NewPasswordActivity reset = next(otp, NewPasswordActivity.class);
        type(reset, R.id.edit_new_password, "fresh5678");
        type(reset, R.id.edit_confirm_password, "fresh5678");
        click(reset, R.id.btn_submit);
        // The screen finishing marks that the new password was accepted.
        await(reset::isFinishing);

        // Signing in with the new password is the last check that the reset took effect on the
        // server.
        signIn(EMAIL, "fresh5678");
    }

    @Test
    public void unknownEmailShowsTheServersErrorAndStays() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.forgetpassword);
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
        type(forgot, R.id.edit_email, "nobody@example.com");
        click(forgot, R.id.btn_next);
        await(() -> "No user with this email".equals(lastToast()));
        // No next activity was started, so the error keeps the user on the email screen.
        assertNull(shadowOf(forgot).getNextStartedActivity());
    }

    @Test
    public void emptyCodeIsRefusedAndAWrongOneShowsTheServersError() throws Exception {
        OTPActivity otp = askCode(EMAIL);
        // The request count is taken before the empty tap, so an equal count afterwards shows
        // nothing was sent.
        int sent = server.requests().size();
        click(otp, R.id.btn_next);
        assertEquals(otp.getString(R.string.pleaseenterotp), lastToast());
        assertEquals(sent, server.requests().size());

        // Picks a code that cannot be the real one: 1111 when the real code is 0000, and 0000
        // otherwise.
        type(otp, R.id.edit_otp, code().equals("0000") ? "1111" : "0000");
        click(otp, R.id.btn_next);
        await(() -> "Invalid one-time code".equals(lastToast()));
        assertNull(shadowOf(otp).getNextStartedActivity());
        assertFalse(otp.isFinishing());
    }

    @Test
    public void emptyShortAndMismatchedPasswordsAreRefusedWithoutARequest() throws Exception {
        // Started directly with the email extra, skipping the earlier screens, so no request has
        // been made yet.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewPasswordActivity.class)
                .putExtra("email", EMAIL);
        NewPasswordActivity reset = Robolectric.buildActivity(NewPasswordActivity.class, intent).setup().get();
        click(reset, R.id.btn_submit);
        assertEquals(reset.getString(R.string.pleaseenterpassword), lastToast());

        // Five characters are refused as too short, while the six used next pass the length check.
        type(reset, R.id.edit_new_password, "abcde");
        type(reset, R.id.edit_confirm_password, "abcde");
        click(reset, R.id.btn_submit);
        assertEquals(reset.getString(R.string.validpassword), lastToast());

        type(reset, R.id.edit_new_password, "abcdef");
        // The two entries differ only in the case of their last letter, so the match check is
        // case-sensitive.
        type(reset, R.id.edit_confirm_password, "abcdeF");
        click(reset, R.id.btn_submit);
        assertEquals(reset.getString(R.string.passwordnotmatch), lastToast());
        assertTrue(server.requests().isEmpty());
        assertFalse(reset.isFinishing());
    }
}
