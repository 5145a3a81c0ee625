/*
 * Holds six CmdField-annotated settings in orders 1 to 6: five nullable Integers of length 1 and
 * one String of length 50, for a total length of 55. The fields are public and also have getters
 * and setters, so code can write them directly. equals, hashCode and toString still read them
 * through the getters. Every field can be null and stays null until set.
 */
package galvatro.com.cmd.response;

import galvatro.com.cmd.annotation.CmdField;

public class ShoutConfig {
    /**
     * A boxed Integer rather than an int, so an unset value is null, not 0. Unboxing it into an
     * int throws NullPointerException.
     */
    @CmdField(order = 1, length = 1)
    public Integer openShout;
    @CmdField(order = 2, length = 1)
    public Integer voiceMinute;
    @CmdField(order = 3, length = 1)
    public Integer voiceFre;
    @CmdField(order = 4, length = 1)
    public Integer voiceMode;
    @CmdField(order = 5, length = 1)
    public Integer voiceVolume;
    /**
     * The annotation gives 50 as the length; nothing in this class checks or trims the string to
     * that length.
     */
    @CmdField(order = 6, length = 50)
    public String audioFilePath;

    public Integer getOpenShout() {
        return openShout;
    }

    public Integer getVoiceMinute() {
        return voiceMinute;
    }

    public Integer getVoiceFre() {
        return voiceFre;
    }

    public Integer getVoiceMode() {
        return voiceMode;
    }

    public Integer getVoiceVolume() {
        return voiceVolume;
    }

    public String getAudioFilePath() {
        return audioFilePath;
    }

    public void setOpenShout(Integer openShout) {
        this.openShout = openShout;
    }

    public void setVoiceMinute(Integer voiceMinute) {
        this.voiceMinute = voiceMinute;
    }

    public void setVoiceFre(Integer voiceFre) {
        this.voiceFre = voiceFre;
    }

    public void setVoiceMode(Integer voiceMode) {
        this.voiceMode = voiceMode;
    }

    public void setVoiceVolume(Integer voiceVolume) {
        this.voiceVolume = voiceVolume;
    }

    public void setAudioFilePath(String audioFilePath) {
        this.audioFilePath = audioFilePath;
    }

    /**
     * Compares all six fields with null-aware equals in declaration order. Two nulls match, but a
     * null and a value do not, so an instance with openShout null differs from one with openShout
     * 0.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ShoutConfig)) return false;
        final ShoutConfig other = (ShoutConfig) o;
        // Lets the other object refuse the match, so a subclass that narrows canEqual keeps equals
        // symmetric with this class.
        if (!other.canEqual(this)) return false;
        final Object this$openShout = this.getOpenShout();
        final Object other$openShout = other.getOpenShout();
        if (this$openShout == null ? other$openShout != null : !this$openShout.equals(other$openShout))
            return false;
        final Object this$voiceMinute = this.getVoiceMinute();
        final Object other$voiceMinute = other.getVoiceMinute();
        if (this$voiceMinute == null ? other$voiceMinute != null : !this$voiceMinute.equals(other$voiceMinute))
            return false;
        final Object this$voiceFre = this.getVoiceFre();
        final Object other$voiceFre = other.getVoiceFre();
        if (this$voiceFre == null ? other$voiceFre != null : !this$voiceFre.equals(other$voiceFre)) return false;
        final Object this$voiceMode = this.getVoiceMode();
        final Object other$voiceMode = other.getVoiceMode();
        if (this$voiceMode == null ? other$voiceMode != null : !this$voiceMode.equals(other$voiceMode)) return false;
        final Object this$voiceVolume = this.getVoiceVolume();
        final Object other$voiceVolume = other.getVoiceVolume();
        if (this$voiceVolume == null ? other$voiceVolume != null : !this$voiceVolume.equals(other$voiceVolume))
            return false;
        final Object this$audioFilePath = this.getAudioFilePath();
        final Object other$audioFilePath = other.getAudioFilePath();
        if (this$audioFilePath == null ? other$audioFilePath != null : !this$audioFilePath.equals(other$audioFilePath))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof ShoutConfig;
    }

    @Override
    public int hashCode() {
        // Each field multiplies the running total by 59 and adds its hash, or 43 when it is null;
        // Integer.hashCode is simply the value. With every field null the first two steps give
        // 1*59+43=102 and 102*59+43=6061, and int overflow wraps on the later steps.
        final int PRIME = 59;
        int result = 1;
        final Object $openShout = this.getOpenShout();
        result = result * PRIME + ($openShout == null ? 43 : $openShout.hashCode());
        final Object $voiceMinute = this.getVoiceMinute();
        result = result * PRIME + ($voiceMinute == null ? 43 : $voiceMinute.hashCode());
        final Object $voiceFre = this.getVoiceFre();
        result = result * PRIME + ($voiceFre == null ? 43 : $voiceFre.hashCode());
        final Object $voiceMode = this.getVoiceMode();
        result = result * PRIME + ($voiceMode == null ? 43 : $voiceMode.hashCode());
        final Object $voiceVolume = this.getVoiceVolume();
        result = result * PRIME + ($voiceVolume == null ? 43 : $voiceVolume.hashCode());
        final Object $audioFilePath = this.getAudioFilePath();
        // String.hashCode depends only on the characters, so equal paths hash equally.
        result = result * PRIME + ($audioFilePath == null ? 43 : $audioFilePath.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as "null".
        return "ShoutConfig(openShout=" + this.getOpenShout() + ", voiceMinute=" + this.getVoiceMinute() + ", voiceFre=" + this.getVoiceFre() + ", voiceMode=" + this.getVoiceMode() + ", voiceVolume=" + this.getVoiceVolume() + ", audioFilePath=" + this.getAudioFilePath() + ")";
    }
}
