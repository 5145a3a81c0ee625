/*
 * Holds a device code; Lombok @Data generates the getter, setter, equals, hashCode and toString.
 */
package galvatro.com.cmd;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;

/**
 * 功能描述:前后台公用指令基类
 */
@Data
@Slf4j
public class CmdInfo {

    private String deviceCode;
}
