/*
 * An RxJava map step that stores each emitted user agent in the LoginUser's user agent store, then
 * passes the same object downstream unchanged.
 */
package com.lansaro.android.domain.interactor;

import com.lansaro.android.domain.UserAgent;

import rx.functions.Func1;

class LoginUserAgentMapper implements Func1<UserAgent, UserAgent> {

    final LoginUser loginUser;

    LoginUserAgentMapper(LoginUser loginUser) {
        this.loginUser = loginUser;
    }

    @Override
    public UserAgent call(final UserAgent userAgent) {
        loginUser.getUserAgentStore().setUserAgent(userAgent);
        return userAgent;
    }
}
