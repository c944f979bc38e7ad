/*
 * Carries one device configuration record as a flat set of private fields. Each field is read and
 * written only through its own getter and setter, with no validation, defaults or cross-field
 * logic. Fields come in two kinds: String fields for values that arrive as text, and Object fields
 * whose getters hand back whatever was stored, so callers must check for null and test the runtime
 * type before casting. No method reads any other field, so the setters may run in any order.
 */
package com.syrorel.educationcloud.bean;

public class SchoolCardStatusBean {

    /**
     * cfgId : cf21231b-6aad-46c8-8a89-de1a04c25469
     * deviceId :
     * userCode :
     * coreMobile : null
     * controlPass : null
     * sosMobile :
     * language : null
     * sosSwitch : null
     * lowPowerSwitch : null
     * takeDownSwitch : null
     * stepSwitch : 1
     * nodisturbeSwitch : null
     * clockTimeSwitch : 1
     * unlockTimeSwitch : 1
     * gisTimeSwitch : 1
     * sceneMode : null
     * fallSwitch : null
     * control : null
     * gateroom : null
     * course : ["2","3","4","5","6","1"]
     * server : null
     * headPhoto : student.jpg
     * syncData : 0
     * cfg : 工作模式：远程模式
     * pingSend : null
     * electricPower : 40
     * crtUserCode : null
     * crtOrgCode : null
     * crtDate : null
     * updUserCode : null
     * updOrgCode : null
     * updDate : null
     * uninstallPackage : null
     * showAppData : null
     * id : 45ee6c50-dd60-400f-8743-9050a24d2748
     */

    private String cfgId;
    private String deviceId;
    private String userCode;
    private String coreMobile;
    /**
     * Declared as Object, so this field accepts any value and getControlPass returns it unchanged.
     * A caller that expects text must check instanceof String before casting.
     */
    private Object controlPass;
    private String sosMobile;
    /**
     * Like the other Object fields, it has no default, so an instance whose setter never ran
     * returns null here.
     */
    private Object language;
    private Object sosSwitch;
    private Object lowPowerSwitch;
    private Object takeDownSwitch;
    /**
     * Kept as text rather than as a boolean or int, so any test against it must compare strings. A
     * null or empty value matches no such comparison.
     */
    private String stepSwitch;
    private Object nodisturbeSwitch;
    /**
     * Uses the same text form as stepSwitch, as do unlockTimeSwitch and gisTimeSwitch. None of
     * their accessors convert or normalize the value.
     */
    private String clockTimeSwitch;
    private String unlockTimeSwitch;
    private String gisTimeSwitch;
    private Object sceneMode;
    private Object fallSwitch;
    private Object control;
    private Object gateroom;
    /**
     * Stored as one String. Nothing in this class splits it into separate entries, so any such
     * parsing is left to the caller.
     */
    private String course;
    private Object server;
    private String headPhoto;
    private String syncData;
    private String cfg;
    private Object pingSend;
    /**
     * Stored as text, so numeric use needs Integer.parseInt or similar, which throws
     * NumberFormatException on null, empty or non-numeric input.
     */
    private String electricPower;
    private String crtUserCode;
    /**
     * The audit fields mix types: crtUserCode, crtDate, updUserCode and updDate are String, while
     * crtOrgCode and updOrgCode are Object. Code that handles the creation and update values
     * together cannot treat them the same way.
     */
    private Object crtOrgCode;
    /**
     * Kept as a raw String, with no parsing or format check in this class.
     */
    private String crtDate;
    private String updUserCode;
    private Object updOrgCode;
    private String updDate;
    private Object uninstallPackage;
    private Object showAppData;
    /**
     * Held separately from cfgId, and nothing here ties the two together or checks that they
     * differ.
     */
    private String id;

    public String getCfgId() {
        return cfgId;
    }

    public void setCfgId(String cfgId) {
        this.cfgId = cfgId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getCoreMobile() {
        return coreMobile;
    }

    public void setCoreMobile(String coreMobile) {
        this.coreMobile = coreMobile;
    }

    /**
     * Returns the stored reference directly. The result may be null or of any runtime type.
     */
    public Object getControlPass() {
        return controlPass;
    }

    /**
     * Accepts any object without checks. The getter later returns this same reference.
     */
    public void setControlPass(Object controlPass) {
        this.controlPass = controlPass;
    }

    public String getSosMobile() {
        return sosMobile;
    }

    public void setSosMobile(String sosMobile) {
        this.sosMobile = sosMobile;
    }

    public Object getLanguage() {
        return language;
    }

    public void setLanguage(Object language) {
        this.language = language;
    }

    public Object getSosSwitch() {
        return sosSwitch;
    }

    public void setSosSwitch(Object sosSwitch) {
        this.sosSwitch = sosSwitch;
    }

    public Object getLowPowerSwitch() {
        return lowPowerSwitch;
    }

    public void setLowPowerSwitch(Object lowPowerSwitch) {
        this.lowPowerSwitch = lowPowerSwitch;
    }

    public Object getTakeDownSwitch() {
        return takeDownSwitch;
    }

    public void setTakeDownSwitch(Object takeDownSwitch) {
        this.takeDownSwitch = takeDownSwitch;
    }

    public String getStepSwitch() {
        return stepSwitch;
    }

    public void setStepSwitch(String stepSwitch) {
        this.stepSwitch = stepSwitch;
    }

    public Object getNodisturbeSwitch() {
        return nodisturbeSwitch;
    }

    public void setNodisturbeSwitch(Object nodisturbeSwitch) {
        this.nodisturbeSwitch = nodisturbeSwitch;
    }

    public String getClockTimeSwitch() {
        return clockTimeSwitch;
    }

    public void setClockTimeSwitch(String clockTimeSwitch) {
        this.clockTimeSwitch = clockTimeSwitch;
    }

    public String getUnlockTimeSwitch() {
        return unlockTimeSwitch;
    }

    public void setUnlockTimeSwitch(String unlockTimeSwitch) {
        this.unlockTimeSwitch = unlockTimeSwitch;
    }

    public String getGisTimeSwitch() {
        return gisTimeSwitch;
    }

    public void setGisTimeSwitch(String gisTimeSwitch) {
        this.gisTimeSwitch = gisTimeSwitch;
    }

    public Object getSceneMode() {
        return sceneMode;
    }

    public void setSceneMode(Object sceneMode) {
        this.sceneMode = sceneMode;
    }

    public Object getFallSwitch() {
        return fallSwitch;
    }

    public void setFallSwitch(Object fallSwitch) {
        this.fallSwitch = fallSwitch;
    }

    public Object getControl() {
        return control;
    }

    public void setControl(Object control) {
        this.control = control;
    }

    public Object getGateroom() {
        return gateroom;
    }

    public void setGateroom(Object gateroom) {
        this.gateroom = gateroom;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public Object getServer() {
        return server;
    }

    public void setServer(Object server) {
        this.server = server;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getSyncData() {
        return syncData;
    }

    public void setSyncData(String syncData) {
        this.syncData = syncData;
    }

    public String getCfg() {
        return cfg;
    }

    public void setCfg(String cfg) {
        this.cfg = cfg;
    }

    public Object getPingSend() {
        return pingSend;
    }

    public void setPingSend(Object pingSend) {
        this.pingSend = pingSend;
    }

    /**
     * Returns the raw text unchanged, with no range check, so whatever string the setter received
     * comes back here.
     */
    public String getElectricPower() {
        return electricPower;
    }

    public void setElectricPower(String electricPower) {
        this.electricPower = electricPower;
    }

    public String getCrtUserCode() {
        return crtUserCode;
    }

    public void setCrtUserCode(String crtUserCode) {
        this.crtUserCode = crtUserCode;
    }

    public Object getCrtOrgCode() {
        return crtOrgCode;
    }

    public void setCrtOrgCode(Object crtOrgCode) {
        this.crtOrgCode = crtOrgCode;
    }

    public String getCrtDate() {
        return crtDate;
    }

    public void setCrtDate(String crtDate) {
        this.crtDate = crtDate;
    }

    public String getUpdUserCode() {
        return updUserCode;
    }

    public void setUpdUserCode(String updUserCode) {
        this.updUserCode = updUserCode;
    }

    public Object getUpdOrgCode() {
        return updOrgCode;
    }

    public void setUpdOrgCode(Object updOrgCode) {
        this.updOrgCode = updOrgCode;
    }

    public String getUpdDate() {
        return updDate;
    }

    public void setUpdDate(String updDate) {
        this.updDate = updDate;
    }

    public Object getUninstallPackage() {
        return uninstallPackage;
    }

    public void setUninstallPackage(Object uninstallPackage) {
        this.uninstallPackage = uninstallPackage;
    }

    public Object getShowAppData() {
        return showAppData;
    }

    public void setShowAppData(Object showAppData) {
        this.showAppData = showAppData;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
