// Stand-in for the screen framework: web-service authentication settings; nothing calls a web service.
package com.cit.livepreviw;

public class WSAuthVO {

    public static WSAuthVO getAuthVO(String encryption, String checksum, String token, String createTokenUrl, Object extra) {
        return new WSAuthVO();
    }
}
