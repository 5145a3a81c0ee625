/*
 * Sends the device a request to resend missing packets, identified by their sequence numbers. The
 * caller sets lack, channelNo and channelType through the setters before calling exeCmdByDevice.
 * That method caps the list, copies it into a Cmd97HRequest, serializes it with objToBytes and
 * sends it over UDP. The server-side path does nothing and returns null.
 */
package galvatro.com.cmd.ex;

import java.util.Arrays;

import net.sf.json.JSONArray;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.Cmd97HRequest;
import galvatro.com.cmd.response.DeviceCommandResponse;

/**
 * 指令id:0x97 补包
 **/
@CmdType(ctrlWord= CmdCtrlEnum.Cmd97H)
public class Cmd97H extends CmdBase {

    private final static Logger log = LoggerFactory.getLogger(Cmd97H.class);

    /**
     * 补包序号
     */
    private int[] lack;

    private int channelNo;
    private int channelType;


    /**
     *
     * @param lack 缺包序号
     */
    public void setLack(int[] lack) {
        this.lack = lack;
    }

    public void setChannelNo(int channelNo){
        this.channelNo=channelNo;
    }

    public void setChannelType(int channelType){
        this.channelType=channelType;
    }


    @Override
    public boolean exeCmdByDevice() {
        Cmd97HRequest request=new Cmd97HRequest();
        log.info("缺包序号{}", JSONArray.fromObject(lack));
        //如果缺包数量超过255，则丢弃超出部分
        if(lack!=null&&lack.length>255){
            log.info("一次最多补包255，缺包数量为{}，本次只补255包",lack.length);
            // Only indices 0 to 254 are kept. With 300 missing packets, the last 45 are left out
            // of this request.
            lack = Arrays.copyOfRange(lack, 0, 255);
        }

        // A null list still sends a request, with count 0 and no sequence numbers.
        if (lack==null){
            request.setPackageNum(0);
            request.setSeq(null);
        }else{
            request.setPackageNum(lack.length);
            request.setSeq(lack);
        }
        request.setChannelNo(channelNo);
        request.setChannelType(channelType);
        byte[] bytes = objToBytes(request);
        super.sendUdpInfoToDevice(bytes);
        return true;
    }

    @Override
    public DeviceCommandResponse exeCmdByServer() {
        return null;
    }
}
