/*
 * Sends a video record query from the server to the device and returns the device's reply. The
 * command JSON in jsonObject is mapped to a VideotapeVO, whose channel, date range and type flags
 * fill a Cmd98HRequest. The flags are packed into 4 bytes before objToBytes and
 * sendUdpInfoToDevice run, and deviceResponse supplies the result.
 */
package galvatro.com.cmd.ex;

import net.sf.json.JSONObject;

import galvatro.com.base.util.BasicUtil;
import galvatro.com.base.vo.VideotapeVO;
import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.request.Cmd98HRequest;
import galvatro.com.cmd.response.Cmd98HResponse;
import galvatro.com.cmd.response.DeviceCommandResponse;

/**
 * 录像查询灯台上传
 **/
@CmdType(ctrlWord= CmdCtrlEnum.Cmd98H,request = Cmd98HRequest.class,response=Cmd98HResponse.class)
public class Cmd98H extends CmdBase {



    @Override
    public boolean exeCmdByDevice() {
        return false;
    }

    @Override
    public DeviceCommandResponse exeCmdByServer() {
        VideotapeVO videotapeVO = (VideotapeVO) JSONObject.toBean(jsonObject, VideotapeVO.class);
        Cmd98HRequest request=new Cmd98HRequest();
        request.setChannelNo(videotapeVO.getChannelNo());
        request.setVideotapeEndDate(videotapeVO.getVideotapeEndDate());
        request.setVideotapeStartDate(videotapeVO.getVideotapeStartDate());

        //请求录像类型的比特位转字节码
        int[] type = videotapeVO.getVideotapeType();
        String binary = "";
        // Element i becomes character i of a 32-character string, and missing positions are padded
        // with 0. For example, type {1,0,1} gives 101 followed by 29 zeros.
        for(int i = 0; i < 32; i++){
        	//按顺序把数组拼成32位二进制串，不足部分补0
        	binary+=(i>=type.length ? "0" : type[i]);
        }
		
		//二进制串转4字节码
		byte[] videotapeType = binaryStringToHexBytes(binary, 4);
		request.setVideotapeType(videotapeType);

        byte[] sendUdpBytes = objToBytes(request);
        sendUdpInfoToDevice(sendUdpBytes);
        return deviceResponse();
    }

    /**
     * 2进制转换为byte后的长度，n个字节长度的byte数组
     * @param binaryString 二进制字符串
     * @param length 字节数组长度
     * @return
     */
    public byte[] binaryStringToHexBytes(String binaryString,int length){
        // The string is parsed as a long because a 32-bit string starting with 1 is above int
        // range. The 101... example gives 2684354560, which longToBytes then turns into length
        // bytes.
        long value = Long.parseLong(binaryString,2);
        return BasicUtil.longToBytes(value,length);
    }
}
