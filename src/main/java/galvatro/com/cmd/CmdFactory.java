/*
 * Builds command objects from a control-word enum. When the class loads, it scans one package and
 * maps each class's CmdType control word to that class, and every factory method reads only that
 * shared map. Each method creates a new instance through the no-arg constructor and then calls
 * init, with either JSON from the server side or raw bytes from the device. The variants handle
 * failure differently: some return null, some log the error, and the four-argument server variant
 * throws.
 */
package galvatro.com.cmd;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import lombok.SneakyThrows;
import lombok.extern.slf4j.Slf4j;
import net.sf.json.JSONObject;

import galvatro.com.base.util.ClassUtil;
import galvatro.com.cmd.annotation.CmdType;
import galvatro.com.cmd.enums.CmdCtrlEnum;
import galvatro.com.cmd.response.DeviceCommandResponse;
import galvatro.com.service.ServiceCallback;

/**************************
 *
 *    功        能：    后台指令生成工厂
 *
 **************************
 */
@Slf4j
public class CmdFactory {

    /**
     * Set once in the static initializer and only read afterwards. A command enum with no
     * annotated class gives a null lookup.
     */
    private static Map<CmdCtrlEnum, Class> cmdClassMap;

    /**
     * Builds one Cmd85H command with a fresh BridgeContext and an empty JSON body, then prints a
     * marker; the returned command is discarded.
     */
    public static void main(String[] args) {
        BridgeContext bridgeContext = new BridgeContext();
        CmdFactory.getCmdBaseByServer(CmdCtrlEnum.Cmd85H, bridgeContext, "SX1002", new JSONObject());
        System.out.print("\nll\n");
    }

    static {
        // Only package galvatro.com.cmd.ex is scanned, so a command class outside it is never found
        // by any lookup here.
        Set<Class<?>> classes = ClassUtil.getClasses("galvatro.com.cmd.ex");
        // The static block runs before any factory method, so the map is always filled before it
        // is read.
        cmdClassMap = setToMap(classes);
    }
    /**
     *  功能描述: 通过指令类型获取响应的指令信息
     */
    public static CmdBase getCmdBase(CmdCtrlEnum ctrlEnum) {
        // Returns an instance without calling init, so the caller must set up device and context
        // itself.
        Class c = cmdClassMap.get(ctrlEnum);
        if (c == null) return null;
        try {
            // Needs a public no-arg constructor; reflection failures are logged and null is
            // returned.
            return (CmdBase) c.newInstance();
        } catch (InstantiationException e) {
            log.error(e.getMessage(), e);
        } catch (IllegalAccessException e) {
            log.error(e.getMessage(), e);
        }
        return null;
    }

    /**
     * 功能描述: 子类继承CmdBase
     */
    @SneakyThrows
    public static CmdBase getCmdBaseByServer(CmdCtrlEnum ctrlEnum, BridgeContext bridgeContext,String deviceCode, JSONObject jsonObject) {
        // @SneakyThrows lets the checked Exception below propagate undeclared. The unknown-command
        // check runs before the device-code check.
        Class c = cmdClassMap.get(ctrlEnum);
        if (c == null){
            log.error("找不到命令"+ctrlEnum.toString());
            throw new Exception("找不到命令！！"+ctrlEnum.toString());

        }
        // A null or empty device code is rejected before any instance is created.
        if(deviceCode==null||deviceCode.equals("")){
            throw new Exception("编号不能为空");
        }
        CmdBase cmdBase = (CmdBase) c.newInstance();
        cmdBase.init(bridgeContext, deviceCode, jsonObject);
        return cmdBase;
    }

    /**
     * 功能描述:子类继承CmdBase
     */
    @SneakyThrows
    public static CmdBase getCmdBaseByServer(CmdCtrlEnum ctrlEnum, BridgeContext bridgeContext,String deviceCode, JSONObject jsonObject,ServiceCallback<DeviceCommandResponse> serviceCallback) {
        // Unlike the four-argument overload, an unknown command returns null here and the device
        // code is not checked.
        Class c = cmdClassMap.get(ctrlEnum);
        if (c == null){
            return null;
        }
        CmdBase cmdBase = (CmdBase) c.newInstance();
        cmdBase.init(bridgeContext, deviceCode, jsonObject);
        // The callback is assigned only after init returns, so init runs with the field's initial
        // value.
        cmdBase.serviceCallback=serviceCallback;
        return cmdBase;
    }

    /**
     * 功能描述: 按CmdType注解的控制字建立指令类映射
     */
    private static Map<CmdCtrlEnum, Class> setToMap(Set<Class<?>> classes) {
        Map map = new HashMap<CmdCtrlEnum, Class>();
        Iterator iterator = classes.iterator();
        while (iterator.hasNext()) {
            Class c = (Class) iterator.next();
            try {
                CmdType cmdType = (CmdType) c.getAnnotation(CmdType.class);
                // If two classes share a ctrlWord, the later one in the set's iteration order
                // overwrites the earlier. Classes without CmdType are skipped.
                if (cmdType != null && cmdType.ctrlWord() != null) {
                    map.put(cmdType.ctrlWord(), c);
                }
            } catch (Exception e) {
                log.error(e.getMessage(), e);
            }
        }
        return map;
    }


    /**
     *  功能描述: 按已有指令的设备信息创建新指令
     */
    public static CmdBase getCmdBase(CmdCtrlEnum ctrlEnum, CmdBase cmdBase) {
        // Reuses the existing command's bridge context and device code, passing null bytes;
        // cmdBase.deviceInfo must be non-null.
        return getCmdBaseByDevice(ctrlEnum, cmdBase.bridgeContext, cmdBase.deviceInfo.getDeviceCode(), null);
    }

    /**
     *  功能描述: 根据设备数据创建指令对象
     */
    public static CmdBase getCmdBaseByDevice(CmdCtrlEnum ctrlEnum, BridgeContext bridgeContext, String deviceCode, byte[] cmdBytes) {
        Class c = cmdClassMap.get(ctrlEnum);
        if (c == null) return null;
        try {
            // The byte-array init is used here, not the JSON init.
            CmdBase cmdBase = (CmdBase) c.newInstance();
            cmdBase.init(bridgeContext, deviceCode, cmdBytes);
            return cmdBase;
        } catch (InvocationTargetException e) {
            log.error(e.getMessage(), e);
        } catch (NoSuchMethodException e) {
            log.error(e.getMessage(), e);
        } catch (IllegalAccessException e) {
            log.error(e.getMessage(), e);
        } catch (InstantiationException e) {
            log.error(e.getMessage(), e);
        }catch (Exception e){
                log.error(e.getMessage(), e);
        }
        return null;
    }

    public static CmdBase getCmdBaseByServer(Object request,CmdCtrlEnum ctrlEnum, BridgeContext bridgeContext, String code){
        // json-lib converts the request bean or map into a JSONObject.
        JSONObject jsonObject = JSONObject.fromObject(request);
        log.info("Received command, deviceCode:{}, cmdName:{}, cmdProperties:{}", code, ctrlEnum, jsonObject);
        CmdBase
                cmd = CmdFactory.getCmdBaseByServer(ctrlEnum, bridgeContext, code,
                jsonObject);
        // The four-argument overload throws instead of returning null, so cmd is non-null here.
        // The original request object is kept alongside its JSON form.
        cmd.request=request;
        return cmd;
    }
}
