/*
 * Holds a channel number, two single-length int fields and a trailing text that is marked last and
 * declares no length. The three fields before the text have declared lengths that sum to 3.
 * Equality, hashing and toString cover all four fields, and the text is the only one that can be
 * null.
 */
package galvatro.com.cmd.response;

import galvatro.com.cmd.annotation.CmdField;

public class Cmd8FHResponse {

    @CmdField(order = 1, length = 1)
    private int channelNo;    //通道号

    @CmdField(order = 2, length = 1)
    private int showTime;

    @CmdField(order = 3, length = 1)
    private int showText;

    /**
     * The only reference field; it is null until set, and toString then prints text=null.
     */
    @CmdField(order = 4, last = true)
    private String text;

    public int getChannelNo() {
        return channelNo;
    }

    public int getShowTime() {
        return showTime;
    }

    public int getShowText() {
        return showText;
    }

    public String getText() {
        return text;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public void setShowText(int showText) {
        this.showText = showText;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Cmd8FHResponse)) return false;
        Cmd8FHResponse other = (Cmd8FHResponse) o;
        if (!other.canEqual(this)) return false;
        if (this.getChannelNo() != other.getChannelNo()) return false;
        if (this.getShowTime() != other.getShowTime()) return false;
        if (this.getShowText() != other.getShowText()) return false;
        Object this$text = this.getText();
        Object other$text = other.getText();
        // String.equals compares characters, so two replies holding equal text in different String
        // instances are equal, and null equals only null.
        if (this$text == null ? other$text != null : !this$text.equals(other$text)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof Cmd8FHResponse;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getChannelNo();
        result = result * PRIME + this.getShowTime();
        result = result * PRIME + this.getShowText();
        Object $text = this.getText();
        // A null text adds 43; String.hashCode depends only on the characters, which keeps
        // hashCode consistent with equals.
        result = result * PRIME + ($text == null ? 43 : $text.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "Cmd8FHResponse(channelNo=" + this.getChannelNo() + ", showTime=" + this.getShowTime() + ", showText=" + this.getShowText() + ", text=" + this.getText() + ")";
    }
}
