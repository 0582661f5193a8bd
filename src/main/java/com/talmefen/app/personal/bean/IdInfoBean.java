/*
 * Five private fields with getters and no setters or constructor arguments, so this class never
 * assigns them; participate is a boxed Boolean that can be null.
 */
package com.talmefen.app.personal.bean;

/** The identity the server read from an uploaded ID card. */
public class IdInfoBean {
    private String realName;
    private String idCardNo;
    private Boolean participate;
    private String certificate;
    private String reason;

    public String getRealName() { return realName; }
    public String getIdCardNo() { return idCardNo; }
    public Boolean getParticipate() { return participate; }
    public String getCertificate() { return certificate; }
    public String getReason() { return reason; }
}
