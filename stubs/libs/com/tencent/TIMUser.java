// Stand-in for the Tencent IM SDK (old com.tencent TIM* API), kept in process: the account that logs in.
package com.tencent;

public class TIMUser {
    String identifier;

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }
}
