package galvatro.com.cmd.config;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**************************
 *
 *    功        能：  配置
 **************************
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class AgentConfig {

    // 离线时间
    @Builder.Default
    private int offLine = 10;
    // udp监听端口
    private int udpPort;
    // 图片存放路径
    private String imagePath;
    // 短视频存放路径
    private String shortVideoPath;
    // 日志存放路径
    private String logPath;
    // 音视频端口
    @Builder.Default
    private int videoPort = 8010;
    // 历史视频端口
    @Builder.Default
    private int hisVideoPort = 8011;
}
