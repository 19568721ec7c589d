// Stand-in for the WeChat SDK's BaseReq: no WeChat app here; the base of a request sent to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
