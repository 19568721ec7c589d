// Stand-in for the GDT ad SDK's LoadAdParams: no ad network here; holds the login details a splash
// request carries.
package com.qq.e.comm.constants;

public class LoadAdParams {
    private String loginAppId;
    private String loginOpenid;
    private String uin;

    public void setLoginAppId(String loginAppId) {
        this.loginAppId = loginAppId;
    }

    public void setLoginOpenid(String loginOpenid) {
        this.loginOpenid = loginOpenid;
    }

    public void setUin(String uin) {
        this.uin = uin;
    }
}
