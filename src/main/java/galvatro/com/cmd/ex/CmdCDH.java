/*
 * Handles the device's missing-packet report and can resend listed chunks of a file.
 */
package galvatro.com.cmd.ex;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;

import net.sf.json.JSONArray;

import galvatro.com.cmd.CmdBase;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.response.CmdCDHRequest;
import galvatro.com.cmd.response.DeviceCommandResponse;

@CmdType(ctrlWord = CmdCtrlEnum.CmdCDH)
public class CmdCDH extends CmdBase {
    String filePathName;

    CmdCDHRequest cmdCDHRequest;
    @Override
    public boolean exeCmdByDevice() {
        CmdCDHRequest cmdCDHRequest = new CmdCDHRequest();
        try{
            cmdCDHRequest = byteToObj(cmdBytes, CmdCDHRequest.class);
            // The stored list is what the CmdCCH wait loop polls for. Nothing is stored if parsing
            // fails.
            CmdCCH.lackRequest.put(deviceInfo.getDeviceCode(), cmdCDHRequest);
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public DeviceCommandResponse exeCmdByServer() throws Exception {
        File file = new File(filePathName);
        try (FileInputStream is = new FileInputStream(file)) {
            String indexStr = JSONArray.fromObject(cmdCDHRequest.getPackageIndex()).toString();
            // Wraps each index in commas so the contains check matches whole numbers: [3,12]
            // becomes ",3,12,", so chunk 1 does not match "12".
            indexStr = ","+indexStr.substring(1, indexStr.length()-1) + ",";
            long index = 0;
            int length = 0;
            // Chunks here are 2000 bytes, not the packet size CmdCAH uses.
            byte []bytes = new byte[2000];
            while ((length = is.read(bytes)) != -1) {
                index++;
                if(!indexStr.contains("," + index + ",")) {
                    continue;
                }
                if(length<2000) {
                    bytes = Arrays.copyOfRange(bytes, 0, length);
                }
                byte []sendUdpBytes = objToBytes(bytes);
                sendUdpInfoToDevice(sendUdpBytes);
                Thread.sleep(1);

            }
        }

        return DeviceCommandResponse.success();
    }
}
