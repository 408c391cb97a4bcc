/*
 * Robolectric tests of the account flows, run against the local shop server. They cover login,
 * wrong passwords and lockout, registering and resetting a password, and third-party login. They
 * also cover the avatar upload with its crop, nickname and gender edits, and binding a phone. Each
 * test starts from the splash screen and drives screens with Screen.step commands such as click:id
 * and type:id=text. It then checks the server's records and the saved user preferences.
 */
package com.peltetor.emyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.peltetor.config.ApiConfig;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

public class AccountTest extends AppTest {

    @Before
    public void install() {
        // Starts from the splash screen, as the installed app does.
        Screen.follow(Screen.start(SplashActivity.class, new Intent()));
    }

    @Test
    public void loginWithTheSeededUserShowsTheUserOnTheMineTab() {
        // 0912345678 with 123456 is the seeded account; a finishing login screen means the login
        // was accepted.
        Activity login = Screen.login("0912345678", "123456");
        assertTrue(login.isFinishing());
        // The seeded user's login id is "1", and a JSESSIONID cookie is saved with it.
        assertEquals("1", ApiConfig.userPrefs.getString("login", ""));
        assertTrue(ApiConfig.userPrefs.getString("cookie", "").startsWith("JSESSIONID="));
        // Tab "3" is the mine tab, and it shows the user's name.
        String mine = Screen.text(Screen.mainTab("3"));
        assertTrue(mine, mine.contains("Aung"));
    }

    @Test
    public void wrongPasswordsShowTheServersMessageUntilTheAccountLocks() {
        // A wrong password keeps the login screen open and shows the server's message; toasts are
        // read with a trailing " | ".
        Activity login = Screen.login("0912345678", "999999");
        assertFalse(login.isFinishing());
        assertEquals("Wrong password | ", Screen.toast());
        // The third wrong attempt locks the account, and after that even the correct password is
        // refused.
        Screen.login("0912345678", "999999");
        Screen.login("0912345678", "999999");
        assertEquals("Too many wrong passwords, please call the hotline | ", Screen.toast());
        assertFalse(Screen.login("0912345678", "123456").isFinishing());
    }

    @Test
    public void aShortPasswordSendsNothing() {
        // An empty password neither closes the screen nor shows any toast.
        Activity login = Screen.login("0912345678", "");
        assertFalse(login.isFinishing());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void registerAndForgottenPasswordCompleteOnTheServer() {
        // Login opened with empty fields leads to RegisterActivity; the server accepts the code
        // 1234.
        Activity register = Screen.step(Screen.login("", ""), "click:register");
        assertTrue(register instanceof RegisterActivity);
        Screen.step(register, "type:telephone=0911111111");
        Screen.step(register, "type:code=1234");
        Screen.step(register, "type:pwd=abcdef");
        Screen.step(register, "click:btn_bind");
        assertTrue(register.isFinishing());
        // The new account can log in at once with the chosen password.
        assertTrue(Screen.login("0911111111", "abcdef").isFinishing());

        // The forgotten-password screen sets a new password for the same phone, and that password
        // then logs in.
        Activity forgot = Screen.step(Screen.login("", ""), "click:forgot");
        assertTrue(forgot instanceof ForgetPasswordActivity);
        Screen.step(forgot, "type:telephone=0911111111");
        Screen.step(forgot, "type:code=1234");
        Screen.step(forgot, "type:pwd=ghijkl");
        Screen.step(forgot, "click:btn_bind");
        assertTrue(Screen.login("0911111111", "ghijkl").isFinishing());
    }

    @Test
    public void registeringWithoutACodeShowsThePrompt() {
        // Without a code, the prompt comes from the prefs string enter_Verificationcode and the
        // server creates no user.
        Activity register = Screen.start(RegisterActivity.class, new Intent());
        Screen.step(register, "type:telephone=0911111111");
        Screen.step(register, "type:pwd=abcdef");
        Screen.step(register, "click:btn_bind");
        assertFalse(register.isFinishing());
        assertEquals(ApiConfig.prefs.getString("enter_Verificationcode", "") + " | ", Screen.toast());
        assertNull(server.user("0911111111"));
    }

    @Test
    public void thirdPartyLoginIsAnsweredAsCancelled() {
        Activity login = Screen.login("", "");
        // The third-party login button ends in the cancelled message and saves no login.
        Screen.step(login, "click:wechat_login");
        assertEquals(login.getString(R.string.auth_cancel) + " | ", Screen.toast());
        assertEquals("", ApiConfig.userPrefs.getString("login", ""));
    }

    @Test
    public void theAccountScreenOpensWithNoUserSaved() {
        // With no one logged in, the account screen still stays open.
        Activity admin = Screen.start(UserAdminActivity.class, new Intent());
        assertFalse(admin.isFinishing());
    }

    @Test
    public void userAdminCropsAndUploadsTheAvatar() throws Exception {
        Screen.login("0912345678", "123456");
        // avatarDir is a private static path; pointing it at the cache dir keeps the photo and the
        // crop inside the test app's storage.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar");
        dir.mkdirs();
        Field avatarDir = UserAdminActivity.class.getDeclaredField("avatarDir");
        avatarDir.setAccessible(true);
        avatarDir.set(null, dir.getPath() + "/");
        // Writes a 400 by 200 JPEG for the picker to return.
        File photo = new File(dir, "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Storage write permission is granted before the screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity admin = Screen.start(UserAdminActivity.class, new Intent());
        // lly1 opens the avatar choices, and item_popupwindows_Photo asks for an ACTION_PICK.
        Screen.step(admin, "click:lly1");
        Screen.step(admin, "click:item_popupwindows_Photo");
        ShadowActivity.IntentForResult pick = shadowOf(admin).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The picker's result is delivered by hand with the photo's file URI, and Screen.forResult
        // then carries the flow on.
        shadowOf(admin).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Screen.forResult(admin);
        // The uploaded avatar path sits under upload/ on the server and is copied into the user
        // prefs.
        String avatar = server.user("0912345678").optString("userAvatarUrl");
        assertTrue(avatar, avatar.startsWith("upload/"));
        assertEquals(avatar, ApiConfig.userPrefs.getString("userAvatarUrl", ""));
        // The 400 by 200 photo is cropped to a 200 by 200 square, its shorter side, and saved as
        // head.jpg.
        Bitmap cropped = android.graphics.BitmapFactory.decodeFile(dir.getPath() + "/head.jpg");
        assertEquals(200, cropped.getWidth());
        assertEquals(200, cropped.getHeight());
    }

    @Test
    public void aSavedNicknameShowsOnTheMineTabAndGenderModeKeepsIt() {
        Screen.login("0912345678", "123456");
        // status "1" opens the nickname editor, and status "2" opens the gender editor.
        Activity nickname = Screen.start(UserUpdateActivity.class, new Intent().putExtra("status", "1"));
        assertFalse(nickname.isFinishing());
        Screen.step(nickname, "type:nickname=Ko Aung");
        Screen.step(nickname, "click:save");
        assertEquals("Ko Aung", server.user("0912345678").optString("nickName"));
        assertTrue(Screen.text(Screen.mainTab("3")).contains("Ko Aung"));
        Activity gender = Screen.start(UserUpdateActivity.class, new Intent().putExtra("status", "2"));
        // Picking female stores userGender "0" and leaves the saved nickname untouched.
        Screen.step(gender, "click:femaleGroupID");
        assertEquals("0", server.user("0912345678").optString("userGender"));
        assertEquals("Ko Aung", server.user("0912345678").optString("nickName"));
    }

    @Test
    public void bindingAPhoneSavesItOnTheServer() {
        // The second seeded account, 0987654321 with 654321, binds a new phone using code 1234 and
        // its own password.
        Screen.login("0987654321", "654321");
        Activity bind = Screen.start(BindActivity.class, new Intent());
        Screen.step(bind, "type:telephone=0955555555");
        Screen.step(bind, "click:get_code");
        Screen.step(bind, "type:code=1234");
        Screen.step(bind, "type:pwd=654321");
        Screen.step(bind, "click:btn_bind");
        // Binding closes the screen and stores the new mobile both on the server and in the prefs.
        assertTrue(bind.isFinishing());
        assertEquals("0955555555", server.user("0987654321").optString("userMobile"));
        assertEquals("0955555555", ApiConfig.userPrefs.getString("userMobile", ""));
    }
}
