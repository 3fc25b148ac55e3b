/*
 * Carries the three parts of an STS temporary credential for OSS uploads: access key id, access
 * key secret and security token.
 */
package com.rennofen.user.mrb.entity.mine;

import java.io.Serializable;

/**
 * OSS 上传用的 STS 临时凭证
 */
public class StsTokenModel implements Serializable {
    private String accessKeyId;
    private String accessKeySecret;
    /**
     * The token works only together with the key id and secret from the same response, so set all
     * three from one reply.
     */
    private String securityToken;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }
}
