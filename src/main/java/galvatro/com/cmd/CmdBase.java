/*
 * Builds, sends and reads the UDP frames exchanged with one device, as a base for command classes
 * whose @CmdType annotation supplies the control word and the request, response and error classes.
 * An instance is first bound by one of the two init methods to a device held in the shared
 * BridgeContext. A subclass then runs exeCmdByDevice for frames from the device or exeCmdByServer
 * for JSON from the service. Outgoing frames are 'h', six device-code bytes, a control byte, a
 * two-byte length, the data, a checksum and 0x16. Answers are awaited through the context's
 * waiteResponse map, keyed by device code plus control word, either blocking the caller or on a
 * separate thread that hands the result to serviceCallback.
 */
package galvatro.com.cmd;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.DatagramSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.sf.json.JSONObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galvatro.com.base.dto.DeviceInfo;
import galvatro.com.base.enums.ResponseCodeEnum;
import galvatro.com.base.util.BasicUtil;
import galvatro.com.base.util.CmdUtil;
import galvatro.com.base.util.UdpSocketUtil;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.handle.ImageHandle;
import galvatro.com.cmd.handle.ShortVideoHandle;
import galvatro.com.cmd.response.DeviceCommandResponse;
import galvatro.com.service.IServerBridge;
import galvatro.com.service.ServiceCallback;

/**
 * 协议基础类
 */
public abstract class CmdBase {

    private static final Logger log = LoggerFactory.getLogger(CmdBase.class);

    /**
     * 来自服务的请求，json/对象
     */
    public Object request;
    /**
     * 设备信息，主要是host/port
     */
    protected DeviceInfo deviceInfo;
    /**
     * 来自设备的请求
     */
    protected byte[] cmdBytes;
    /**
     * 来自服务的请求，json对象
     */
    protected JSONObject jsonObject;
    /**
     * 发送udp的Socket
     */
    protected DatagramSocket udpSocket;
    /**
     * 调用服务的桥梁
     */
    protected IServerBridge serverBridge;
    /**
     * 通用容器上下文
     */
    protected BridgeContext bridgeContext;
    /**
     * 异步返回时回调，用于服务异步调用。
     */
    protected ServiceCallback serviceCallback;
    /**
     * Set once a thread waits for the device's answer and hands it to serviceCallback.
     */
    public volatile boolean callbackPending;
    /**
     * 设备响应转换后的实体类
     */
    protected Object deviceResponseObj;
    /**
     * 设备响应的原始报文
     */
    protected byte[] deviceResponseBytes;

    /**
     * 来自服务的请求转换后发给设备的数据
     */
    protected byte[] serverRequestDeviceBytes;

    /**
     * 等待设备响应的报文，key为设备编号加命令字
     */
    protected ConcurrentHashMap<String, byte[]> waiteResponse;

    /**
     * Control word whose answer waitDeviceResponse waits for; null means the annotation's.
     */
    private CmdCtrlEnum waitCtrlWord;

    /**
     * 初始化来自设备的请求
     * 
     * @param bridgeContext bridgeContext
     * @param deviceCode    deviceCode
     * @param cmdBytes      cmdBytes
     * @throws Exception Exception
     */
    void init(BridgeContext bridgeContext, String deviceCode, byte[] cmdBytes) throws Exception {
        // Only devices already in the context's map can be bound; an unknown code throws before
        // any field is set, so a failed init leaves the instance unbound.
        Map<String, DeviceInfo> deviceInfoMap = bridgeContext.deviceInfoMap;
        if (!deviceInfoMap.containsKey(deviceCode)) {
            throw new Exception("设备不在线");
        }
        this.deviceInfo = deviceInfoMap.get(deviceCode);
        this.bridgeContext = bridgeContext;
        // Socket, service bridge and answer map are taken from the shared context rather than
        // created per command.
        this.udpSocket = bridgeContext.udpSocket;
        this.serverBridge = bridgeContext.serviceBridge;
        this.cmdBytes = cmdBytes;
        this.waiteResponse = this.bridgeContext.waiteResponse;
    }

    /**
     * 初始化来自服务的请求
     * 
     * @param bridgeContext bridgeContext
     * @param deviceCode    deviceCode
     * @param jsonObject    jsonObject
     * @throws Exception Exception
     */
    void init(BridgeContext bridgeContext, String deviceCode, JSONObject jsonObject) throws Exception {
        Map<String, DeviceInfo> deviceInfoMap = bridgeContext.deviceInfoMap;
        // Unlike the device-side init, a null code is rejected with its own message.
        if (deviceCode == null) {
            throw new Exception("编号不能为空！！");
        }
        // A null map is treated as an empty one, so it ends in the same not-online error instead
        // of a NullPointerException.
        if (deviceInfoMap == null) {
            deviceInfoMap = new JSONObject();
        }
        if (deviceInfoMap.size() == 0 || !deviceInfoMap.containsKey(deviceCode)) {
            throw new Exception("设备不在线");
        }
        // This variant sets neither cmdBytes nor the waiteResponse field; waitDeviceResponse reads
        // the map through bridgeContext, so waiting still works.
        this.deviceInfo = deviceInfoMap.get(deviceCode);
        this.bridgeContext = bridgeContext;
        this.udpSocket = bridgeContext.udpSocket;
        this.serverBridge = bridgeContext.serviceBridge;
        this.jsonObject = jsonObject;
    }

    /**
     * 来自设备的指令
     * 
     * @return 处理完后返回
     */
    public abstract boolean exeCmdByDevice();

    /**
     * 来自服务的指令
     * 
     * @return 处理完后返回
     * @throws Exception Exception
     */
    public abstract DeviceCommandResponse exeCmdByServer() throws Exception;

    /**
     * 把要发给设备的内容拆解成byte[]
     * 
     * @param bytes bytes
     * @return 设备要用的byte[]
     */
    protected byte[] objToBytes(byte[] bytes) {
        // For n data bytes the frame has 12 + n bytes. The device code must give at least six
        // UTF-8 bytes, since exactly six are copied and a shorter code fails with an index error.
        byte[] deviceCodeBytes;
        try {
            deviceCodeBytes = deviceInfo.getDeviceCode().getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            log.info(e.getMessage(), e);
            log.info("设备编码异常{}", deviceInfo.getDeviceCode());
            return null;
        }
        byte[] sendS = new byte[bytes.length + 12];
        sendS[0] = 'h';
        sendS[1] = deviceCodeBytes[0];
        sendS[2] = deviceCodeBytes[1];
        sendS[3] = deviceCodeBytes[2];
        sendS[4] = deviceCodeBytes[3];
        sendS[5] = deviceCodeBytes[4];
        sendS[6] = deviceCodeBytes[5];
        CmdType cmdType = this.getClass().getAnnotation(CmdType.class);
        String cw = "";
        if (cmdType != null && cmdType.ctrlWord() != null) {
            // The control byte comes from characters 3 and 4 of the control word's string form,
            // parsed as a hex pair.
            cw = (cmdType.ctrlWord() + "").substring(3, 5);
        }
        sendS[7] = CmdUtil.hexStringToBytes(cw)[0];
        // Length is stored high byte then low byte: 300 data bytes give 0x01 and 0x2C. Only
        // lengths up to 65535 fit in the two bytes.
        sendS[8] = (byte) ((bytes.length / 256) & 0xFF);
        sendS[9] = (byte) ((bytes.length % 256) & 0xFF);
        System.arraycopy(bytes, 0, sendS, 10, bytes.length);
        // The checksum is computed while its own slot and the end slot are still zero, so they add
        // nothing to the sum.
        sendS[sendS.length - 2] = getCheckNo(sendS);
        sendS[sendS.length - 1] = 0x16;
        return sendS;
    }

    /**
     * 把要发给设备的内容拆解成byte[]
     * 
     * @param sendData sendData
     * @return 设备要用的byte[]
     */
    protected byte[] objToBytes(Object sendData) {
        List<Byte> byteList;
        // A null entity yields an empty data field and so a 12-byte frame, like responseEmpty.
        if (sendData != null) {
            // The layout matches objToBytes(byte[]); only the data source differs, a byte list
            // built from the entity.
            byteList = CmdUtil.objToHex(sendData);
        } else {
            byteList = new ArrayList<>();
        }
        byte[] deviceCodeBytes;
        try {
            deviceCodeBytes = deviceInfo.getDeviceCode().getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            log.info(e.getMessage(), e);
            log.info("设备编码异常{}", deviceInfo.getDeviceCode());
            return null;
        }
        byte[] sendS = new byte[byteList.size() + 12];
        sendS[0] = 'h';
        sendS[1] = deviceCodeBytes[0];
        sendS[2] = deviceCodeBytes[1];
        sendS[3] = deviceCodeBytes[2];
        sendS[4] = deviceCodeBytes[3];
        sendS[5] = deviceCodeBytes[4];
        sendS[6] = deviceCodeBytes[5];
        CmdType cmdType = this.getClass().getAnnotation(CmdType.class);
        String cw = "";
        if (cmdType != null && cmdType.ctrlWord() != null) {
            cw = (cmdType.ctrlWord() + "").substring(3, 5);
        }
        sendS[7] = CmdUtil.hexStringToBytes(cw)[0];
        sendS[8] = (byte) ((byteList.size() / 256) & 0xFF);
        sendS[9] = (byte) ((byteList.size() % 256) & 0xFF);
        for (int i = 0; i < byteList.size(); i++) {
            sendS[10 + i] = byteList.get(i);
        }
        sendS[sendS.length - 2] = getCheckNo(sendS);
        sendS[sendS.length - 1] = 0x16;
        return sendS;
    }

    /**
     * 根据命令字反射出请求实体类
     * 
     * @return 返回出来的实体类
     * @throws Exception Exception
     */
    protected Object byteToObj() throws Exception {
        Object obj = null;
        try {
            CmdType cmdType = this.getClass().getAnnotation(CmdType.class);
            // Requires the annotation and the frame stored by the device-side init. A frame too
            // short for the request class is logged and turns into a null result; other conversion
            // errors reach the caller.
            obj = CmdUtil.byteToObj(cmdBytes, cmdType.request());
        } catch (IndexOutOfBoundsException e) { // 避免帧不完整，导致数组越界
            log.info("数据域长度与南网协议文档报文有区别，无法解析。。。。。。。。。。。。。。。。");
            log.error(e.getMessage(), e);
        }
        return obj;
    }

    /**
     * 根据命令字反射出请求实体类
     * 
     * @param bytes bytes
     * @param cls cls
     * @param <T> <T>
     * @throws Exception Exception
     * @return 实体类
     */
    protected <T> T byteToObj(byte[] bytes, Class<T> cls) throws Exception {
        Object obj = null;
        try {
            // Same null-on-short-frame rule as byteToObj(), for any bytes and target class; the
            // cast to T is unchecked.
            obj = CmdUtil.byteToObj(bytes, cls);
        } catch (IndexOutOfBoundsException e) { // 避免帧不完整，导致数组越界
            log.info("数据域长度与南网协议文档报文有区别，无法解析。。。。。。。。。。。。。。。。");
            log.error(e.getMessage(), e);
        }
        return (T) obj;
    }

    /**
     * 
     * @param <T>       T
     * @param bytes     byte[]
     * @param cls       Class
     * @param beginCut  去掉前面多少位
     * @return 实体类
     * @throws Exception Exception
     * 
     */
    protected <T> T byteToObj(byte[] bytes, Class<T> cls, int beginCut) throws Exception {
        Object obj = null;
        try {
            // beginCut is passed on to CmdUtil unchanged; the short-frame rule is the same as
            // above.
            obj = CmdUtil.byteToObj(bytes, cls, beginCut);
        } catch (IndexOutOfBoundsException e) { // 避免帧不完整，导致数组越界
            log.info("数据域长度与南网协议文档报文有区别，无法解析。。。。。。。。。。。。。。。。");
            log.error(e.getMessage(), e);
        }
        return (T) obj;
    }

    /**
     * 原样报文回复给设备
     */
    protected void originalOrderResponse() {
        // Echoes the received frame byte for byte, checksum included, so it fits only replies that
        // must equal the request.
        this.sendUdpInfoToDevice(cmdBytes, true);
    }

    /**
     * 回复响应数据域为空的
     */
    protected void responseEmpty() {
        byte[] deviceCodeBytes;
        try {
            deviceCodeBytes = deviceInfo.getDeviceCode().getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            log.info(e.getMessage(), e);
            log.info("设备编码异常{}", deviceInfo.getDeviceCode());
            return;
        }
        // Same header as objToBytes but with zero length, so the frame is always 12 bytes: header,
        // two zero length bytes, checksum, end marker.
        byte[] sendS = new byte[12];
        sendS[0] = 'h';
        sendS[1] = deviceCodeBytes[0];
        sendS[2] = deviceCodeBytes[1];
        sendS[3] = deviceCodeBytes[2];
        sendS[4] = deviceCodeBytes[3];
        sendS[5] = deviceCodeBytes[4];
        sendS[6] = deviceCodeBytes[5];
        CmdType cmdType = this.getClass().getAnnotation(CmdType.class);
        String cw = "";
        if (cmdType != null && cmdType.ctrlWord() != null) {
            cw = (cmdType.ctrlWord() + "").substring(3, 5);
        }
        sendS[7] = CmdUtil.hexStringToBytes(cw)[0];
        sendS[8] = 0x0;
        sendS[9] = 0x0;
        sendS[sendS.length - 2] = getCheckNo(sendS);
        sendS[sendS.length - 1] = 0x16;
        sendUdpInfoToDevice(sendS, true);
    }

    /**
     * 发送给设备，默认打印发送内容
     * 
     * @param sendBytes 要发的内容
     */
    protected void sendUdpInfoToDevice(byte[] sendBytes) {
        sendUdpInfoToDevice(sendBytes, true);
    }

    /**
     * 发送给设备
     * 
     * @param sendBytes     byte[]
     * @param print         boolean
     */
    protected void sendUdpInfoToDevice(byte[] sendBytes, boolean print) {
        // Destination host and port come from the DeviceInfo found at init.
        UdpSocketUtil.sendUdpInfo(udpSocket, sendBytes, print, deviceInfo.getHost(), deviceInfo.getPort());
    }

    /**
     * 发送给设备请求
     * 
     * @return 如果是json转换的实体类
     */
    protected Object sendUdpInfoToDevice() {
        CmdType cmdType = this.getClass().getAnnotation(CmdType.class);
        // byte.class in request() marks a command without a request entity; then an empty array is
        // sent as is, with no frame header around it.
        if (cmdType.request().equals(byte.class)) {
            log.warn("请求类型不明确，无法映射，是否命令无关联Request");
            byte[] bytes = new byte[0];
            sendUdpInfoToDevice(bytes);
            return null;
        }
        Object obj = null;
        if (jsonObject == null) {
            // Without JSON the recorded request is an empty array, which waitDeviceResponse later
            // compares by length for echo commands.
            serverRequestDeviceBytes = new byte[0];
        } else {
            try {
                // The JSON is converted through its string form into the annotated request class.
                obj = new Gson().fromJson(jsonObject.toString(), cmdType.request());
            } catch (Exception ex) {
                // When the JSON does not fit the request class, an entity already set in request
                // is used instead. If request is also null, nothing is sent and the error reaches
                // the caller.
                if (request != null) {
                    obj = request;
                } else {
                    log.error("json转换成实体类失败" + ex.getMessage() + "，json:" + jsonObject.toString(), ex);
                    throw ex;
                }
            }
            // The framed bytes are kept so that an echoed answer can be checked against their
            // length.
            serverRequestDeviceBytes = objToBytes(obj);
        }
        sendUdpInfoToDevice(serverRequestDeviceBytes);
        // Returns the entity that was framed and sent, or null when no JSON was given.
        return obj;
    }

    /**
     * 
     * @param errorBytes errorBytes
     */
    protected void sendErrInfoToDevice(byte[] errorBytes) {
        CmdType cmdType = this.getClass().getAnnotation(CmdType.class);
        String cw = "";
        if (cmdType != null && cmdType.ctrlWord() != null) {
            cw = (cmdType.ctrlWord() + "").substring(3, 5);
        }
        // Sends the given bytes as the data of an error frame carrying the annotation's control
        // byte.
        sendErrInfoToDevice(CmdUtil.hexStringToBytes(cw)[0], errorBytes);
    }

    // 错误，发FFFF
    protected void sendErrInfoToDevice() {
        CmdType cmdType = this.getClass().getAnnotation(CmdType.class);
        String cw = "";
        if (cmdType != null && cmdType.ctrlWord() != null) {
            cw = (cmdType.ctrlWord() + "").substring(3, 5);
        }
        // FF FF as data gives a 14-byte frame, the same shape checkDeviceResponse treats as a 密码错误
        // answer when a device sends it.
        sendErrInfoToDevice(CmdUtil.hexStringToBytes(cw)[0], new byte[] { (byte) 0xFF, (byte) 0xFF });
    }

    /**
     * 发错误信息给设备代码
     * 
     * @param controlByte controlByte
     * @param errorBytes  errorBytes
     */
    protected void sendErrInfoToDevice(byte controlByte, byte[] errorBytes) {
        byte[] deviceCodeBytes;
        try {
            deviceCodeBytes = deviceInfo.getDeviceCode().getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            log.info(e.getMessage(), e);
            log.info("设备编码异常{}", deviceInfo.getDeviceCode());
            return;
        }
        // The frame has the same layout as objToBytes, but the control byte is passed in and the
        // length bytes come from BasicUtil.intToBytes2.
        byte[] sendCmd = new byte[12 + errorBytes.length];
        sendCmd[0] = 'h';
        sendCmd[1] = deviceCodeBytes[0];
        sendCmd[2] = deviceCodeBytes[1];
        sendCmd[3] = deviceCodeBytes[2];
        sendCmd[4] = deviceCodeBytes[3];
        sendCmd[5] = deviceCodeBytes[4];
        sendCmd[6] = deviceCodeBytes[5];
        sendCmd[7] = controlByte;
        byte[] lengthByte = BasicUtil.intToBytes2(errorBytes.length);
        sendCmd[8] = lengthByte[0];
        sendCmd[9] = lengthByte[1];
        int index = 10;
        for (int n = 0; n < errorBytes.length; n++) {
            sendCmd[index++] = errorBytes[n];
        }
        // index now points at the checksum slot, which, like the end slot, is still zero when the
        // bytes are summed.
        sendCmd[index++] = getCheckNo(sendCmd);
        sendCmd[index] = 0x16;
        sendUdpInfoToDevice(sendCmd);
    }

    /**
     * 计算数据帧的校验码
     * 
     * @param sendS sendS
     * @return byte
     */
    protected static byte getCheckNo(byte[] sendS) {
        int len = sendS.length;
        int sumchk = 0;
        // The sum starts at index 1, so the leading 'h' is left out; bytes are added as signed
        // values, so the sum can be negative.
        for (int i = 1; i < len; i++) {
            sumchk = sumchk + sendS[i];
        }
        // % 256 keeps the sign, but after getBack and the 0xFF mask the checksum is always the
        // bitwise complement of the sum's low byte. Example: a sum of 0x1A3 leaves 0xA3, whose
        // complement is 0x5C.
        sumchk = sumchk % 256;
        int rtnbt = getBack(sumchk);
        return (byte) (rtnbt & 0xFF);
    }

    /**
     * 按位取反
     * 
     * @param sumCheck sumCheck
     * @return 校验码数据
     */
    protected static int getBack(int sumCheck) {
        String rtnStr = "";
        String midStr = Integer.toBinaryString(sumCheck);
        int midLen = midStr.length();
        // For 0 to 255 the string is padded to eight digits and every digit flipped, so the result
        // is 255 minus the input: 163 gives 92.
        if (midLen < 8) {
            for (int i = 0; i < 8 - midLen; i++) {
                midStr = "0" + midStr;
            }
        }
        for (int i = 0; i < midStr.length(); i++) {
            if (midStr.charAt(i) == '0') {
                rtnStr = rtnStr + "1";
            } else {
                rtnStr = rtnStr + "0";
            }
        }
        // A negative input gives 32 binary digits starting with 1; flipped they start with 0, so
        // parseInt succeeds and the low byte is still the complement. Example: -5 gives 4, the
        // complement of its low byte 0xFB.
        return Integer.parseInt(rtnStr, 2);
    }

    /**
     * @return 图片处理器
     */
    protected ImageHandle getImageHandle() {
        // Handlers belong to the shared context, so every command bound to it gets the same
        // instance.
        return bridgeContext.imageHandle;
    }

    /**
     * @return 短视频处理器
     */
    protected ShortVideoHandle getShortVideoHandle() {
        return bridgeContext.shortVideoHandle;
    }

    /**
     * 
     * @param timeout 超时时间
     * @return 操作是否成功
     */
    protected DeviceCommandResponse waitDeviceResponse(long timeout) {
        // Polls the shared map every 10 ms until an answer, the timeout in milliseconds, or an
        // interrupt; the start is taken once, so the whole wait is bounded, not each poll.
        long startTime = System.currentTimeMillis();
        CmdType cmdType = this.getClass().getAnnotation(CmdType.class);
        // The key is the device code followed by the control word's string form. waitCtrlWord, set
        // by deviceResponse(CmdCtrlEnum, long), takes precedence over the annotation so the key
        // matches the one that method registered.
        String key = deviceInfo.getDeviceCode() + (waitCtrlWord != null ? waitCtrlWord : cmdType.ctrlWord());
        DeviceCommandResponse response;
        while (true) {
            if (bridgeContext.waiteResponse.containsKey(key)) {
                // A key with null or empty bytes is the placeholder still waiting; only non-empty
                // bytes count as an answer.
                if (bridgeContext.waiteResponse.get(key) != null && bridgeContext.waiteResponse.get(key).length > 0) {
                    deviceResponseBytes = bridgeContext.waiteResponse.get(key);
                    log.info("设备{}指令{}响应成功！" + BasicUtil.ByteToHexStr(deviceResponseBytes), deviceInfo.getDeviceCode(),
                            cmdType.ctrlWord());
                    // The entry is removed as soon as it is read, so a later wait for this device
                    // and control word cannot reuse the same answer.
                    bridgeContext.waiteResponse.remove(key);
                    response = checkDeviceResponse(deviceResponseBytes);
                    if (!response.isSuccess()) {
                        return response; // 返回的报文标识失败
                    }

                    // When the annotation names neither a response nor an error class, a passing
                    // check is enough and nothing is parsed.
                    if (cmdType.response().equals(byte.class) && cmdType.errorResponse().equals(byte.class)) {
                        return DeviceCommandResponse.success();
                    }

                    try {
                        Class reponseCls = cmdType.response();

                        if (cmdType.originalReturn()) { // 是原样返回的指令
                            reponseCls = cmdType.request();
                            // Echo answers are parsed with the request class and accepted only if
                            // their length equals the frame sent, or if nothing was recorded as
                            // sent. Example: a 20-byte request answered by a 14-byte frame takes
                            // the failure branch.
                            if (serverRequestDeviceBytes == null
                                    || deviceResponseBytes.length == serverRequestDeviceBytes.length) {
                                deviceResponseObj = this.byteToObj(deviceResponseBytes, reponseCls);
                            } else { // 返回信息异常
                                // A mismatched echo is parsed with errorResponse when one is set
                                // and returned as the failure's data; otherwise deviceResponseObj
                                // is returned as it stands.
                                if (!cmdType.errorResponse().equals(byte.class)) { // 处理errorResponse
                                    log.info("指令" + cmdType.ctrlWord() + "，是否没设置errorResponse");
                                    deviceResponseObj = this.byteToObj(deviceResponseBytes, cmdType.errorResponse());
                                }
                                return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), "请求失败",
                                        deviceResponseObj);
                            }
                        } else {
                            deviceResponseObj = this.byteToObj(deviceResponseBytes, reponseCls);
                        }
                    } catch (Exception e) {
                        // Parsing errors other than short frames end here as a failure carrying
                        // the exception message.
                        log.error(e.getMessage(), e);
                        return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败.getCode(), e.getMessage());
                    }
                    // A short frame parses to null, so a success can carry null data.
                    return DeviceCommandResponse.success(deviceResponseObj);
                }
            }
            // The time check follows the poll, so an answer present at the limit is still taken.
            // On timeout the placeholder is removed, so the map keeps no stale key.
            if (System.currentTimeMillis() - startTime > timeout) {
                log.info("设备{}指令{}超时", deviceInfo.getDeviceCode(), cmdType.ctrlWord());
                bridgeContext.waiteResponse.remove(key);
                return DeviceCommandResponse.fail(ResponseCodeEnum.请求超时);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // On interrupt the entry is cleared the same way and a generic failure is
                // returned.
                bridgeContext.waiteResponse.remove(key);
                return DeviceCommandResponse.fail(ResponseCodeEnum.请求失败);
            }
        }
    }

    /**
     * 检查设备的返回报文
     * 
     * @param bytes bytes
     * @return 设备的返回报文是否正确
     */
    public DeviceCommandResponse checkDeviceResponse(byte[] bytes) {
        // An absent answer is reported as a timeout. Any other answer must have at least 12 bytes,
        // since bytes 10 and 11, the first two data bytes, are read before the length check.
        if (bytes == null || bytes.length == 0) {
            return DeviceCommandResponse.fail(ResponseCodeEnum.请求超时);
        }
        byte firstByte = bytes[10];
        byte secondByte = bytes[11];
        // Only a frame with exactly two data bytes, both 0xFF, fails here; any other frame passes,
        // and its content is judged later in waitDeviceResponse.
        if (bytes.length == 14) {
            if (firstByte == (byte) 0xFF && secondByte == (byte) 0xFF) {
                return DeviceCommandResponse.fail(ResponseCodeEnum.密码错误);
            }
        }
        return DeviceCommandResponse.success();
    }

    /**
     * 不等待设备回复的指令：发出即成功，结果也交给回调
     *
     * @return 成功
     */
    protected DeviceCommandResponse sentWithoutReply() {
        // For commands the device does not answer: no key is registered, and the callback, if set,
        // runs on the current thread before the method returns.
        DeviceCommandResponse response = DeviceCommandResponse.success();
        if (serviceCallback != null) {
            serviceCallback.onResponse(response);
        }
        return response;
    }

    /**
     * 
     * @param timeout 时间
     * @return 是否成功
     */
    protected DeviceCommandResponse deviceResponse(long timeout) {
        CmdType cmdType = this.getClass().getAnnotation(CmdType.class);
        String key = deviceInfo.getDeviceCode() + cmdType.ctrlWord();
        // The empty placeholder marks the key as awaited; waitDeviceResponse keeps polling until
        // the bytes under it become non-empty.
        bridgeContext.waiteResponse.put(key, new byte[0]);
        if (serviceCallback != null) {
            // With a callback, the wait runs on a new thread and the returned success only means
            // the wait has started; the real result goes to serviceCallback. callbackPending is
            // volatile, so other threads see it once set.
            callbackPending = true;
            new Thread(() -> {
                DeviceCommandResponse response1 = waitDeviceResponse(timeout);
                serviceCallback.onResponse(response1);
            }).start();
            return DeviceCommandResponse.success();
        }
        // Without a callback, the calling thread blocks for up to timeout milliseconds.
        DeviceCommandResponse response = waitDeviceResponse(timeout);
        log.info("设备{}指令{}响应结果{},{}", deviceInfo.getDeviceCode(), cmdType.ctrlWord(), response.isSuccess(),
                response.getMessage());
        return response;
    }

    /**
     * 
     * @param cmdCtrlEnum cmdCtrlEnum
     * @param timeout 时间
     * @return 是否成功
     */
    protected DeviceCommandResponse deviceResponse(CmdCtrlEnum cmdCtrlEnum, long timeout) {
        String key = deviceInfo.getDeviceCode() + cmdCtrlEnum;
        // waitCtrlWord must be set so that waitDeviceResponse builds this same key; it stays set
        // on the instance afterwards.
        waitCtrlWord = cmdCtrlEnum;
        bridgeContext.waiteResponse.put(key, new byte[0]);
        if (serviceCallback != null) {
            callbackPending = true;
            new Thread(() -> {
                DeviceCommandResponse response1 = waitDeviceResponse(timeout);
                serviceCallback.onResponse(response1);
            }).start();
            return DeviceCommandResponse.success();
        }
        DeviceCommandResponse response = waitDeviceResponse(timeout);
        log.info("设备{}指令{}响应结果{},{}", deviceInfo.getDeviceCode(), cmdCtrlEnum, response.isSuccess(),
                response.getMessage());
        return response;
    }

    /**
     * 设备响应，超时默认20s
     * 
     * @return 响应数据
     */
    protected DeviceCommandResponse deviceResponse() {
        // 20000 ms is 20 seconds.
        return deviceResponse(20000);
    }
}
