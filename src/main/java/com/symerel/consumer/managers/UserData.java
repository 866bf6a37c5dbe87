package com.symerel.consumer.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lormevan.consumer.AppController;
import com.symerel.consumer.api.model.User;

/**
 * The signed-in user, kept in shared preferences so it outlives the process.
 */
public final class UserData {

    private static final String PREFS_NAME = "symerel_user_data";
    private static final String KEY_USER = "user";

    private static UserData instance;

    private User user;

    private UserData() {
        String json = prefs().getString(KEY_USER, null);
        user = json == null ? null : new Gson().fromJson(json, User.class);
    }

    public static synchronized UserData get() {
        if (instance == null) {
            instance = new UserData();
        }
        return instance;
    }

    public static boolean isLoggedIn() {
        User current = get().user;
        return current != null && current.isAuthed();
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    /** The stored user, or null when nobody has signed in. */
    public User getUser() {
        return user;
    }

    public int getUserId() {
        return user != null ? user.id : 0;
    }

    /** The signed-in user's id as text, "" when nobody has signed in. */
    public String getUserIdString() {
        return user != null ? String.valueOf(user.id) : "";
    }

    public String getNickName() {
        return user != null ? user.firstName : null;
    }

    public String getMobile() {
        return user != null ? user.phone : null;
    }

    public void saveUser(User user) {
        this.user = user;
        prefs().edit().putString(KEY_USER, user == null ? null : new Gson().toJson(user)).apply();
    }

    private static SharedPreferences prefs() {
        return AppController.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
