package galvatro.com.cmd.request;

import lombok.Data;

/**
 * 关于服务器升级包的请求包参数
 */
@Data
public class CmdCAHRequestAboutServer {

    // 密码
    private int password;
    // 通道
    private int channelNo;
    // 文件名
    private String fileName;
    // 包序号
    private Long packageNum;
    // 升级类型
    private int upgradeType;
}
