/*
 * Describes a file-send request with password, channel number, a 64-length file name and a
 * 4-length package number, in orders 1 to 4. packageNum is declared long, not int as in the
 * download request.
 */
package galvatro.com.cmd.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import galvatro.com.cmd.annotation.CmdField;

/**
 * 文件发送请求
 */
@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class CmdF5HRequest {

    @CmdField(order = 1, length = 4)
    public String password;

    @CmdField(order = 2, length = 1)
    public int channelNo;

    @CmdField(order = 3, length = 64)
    public String fileName;

    @CmdField(order = 4, length = 4)
    public long packageNum;


}
