package galvatro.com.cmd.request;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import galvatro.com.cmd.annotation.CmdField;

/**
 * B6H：请求执行巡检任务
 */
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Data
public class CmdB6HRequest {
    // 通道号
    @CmdField(order = 1, length = 1)
    private int channelNo;
}
