/*
 * Sends a resend request to a device for missing packages. The caller first fills the missing
 * sequence numbers, the channel number and the preset through the setters, then calls
 * exeCmdByDevice. That method caps the list at 255, packs it into a Cmd87HRequest, serializes it
 * with objToBytes and sends it over UDP. The server-side entry point sends nothing and only
 * reports success.
 */
package galvatro.com.cmd.ex;

import java.util.Arrays;

import net.sf.json.JSONArray;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.Cmd87HRequest;
import galvatro.com.cmd.response.DeviceCommandResponse;

/**
 * 功能描述:补包请求
 */
@CmdType(ctrlWord = CmdCtrlEnum.Cmd87H)
public class Cmd87H extends CmdBase {

    private static final Logger log = LoggerFactory.getLogger(Cmd87H.class);
    /**
     * Missing package sequence numbers; setLack must be called with a non-null array before
     * exeCmdByDevice, which reads its length.
     */
    private int[] lack;
    /**
     * 通道号
     */
    private int channelNo;
    /**
     * 预置位点
     */
    private int preset;

    public void setPreset(int preset) {
        this.preset = preset;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setLack(int[] lack) {
        this.lack = lack;
    }

    @Override
    public boolean exeCmdByDevice() {
        Cmd87HRequest request = new Cmd87HRequest();
        log.info("缺包序号{}", JSONArray.fromObject(lack));
        // Only 255 numbers fit in one request: with 300 missing, the first 255 are kept and
        // packageNum becomes 255. The field itself is replaced, so the other 45 are not sent later
        // by this instance.
        if (lack.length > 255) {
            log.info("一次最多补包255，缺包数量为{}，本次只补255包", lack.length);
            this.lack = Arrays.copyOfRange(this.lack, 0, 255);
        }

        request.setPackageNum(this.lack.length);
        request.setSeq(this.lack);
        request.setChannelNo(this.channelNo);
        request.setPreset(this.preset);
        byte[] bytes = this.objToBytes(request);
        this.sendUdpInfoToDevice(bytes);
        return true;
    }

    @Override
    public DeviceCommandResponse exeCmdByServer() {
        // Nothing is sent in this direction; callers always get a success response.
        return DeviceCommandResponse.success();
    }
}
