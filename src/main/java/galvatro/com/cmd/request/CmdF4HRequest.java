/*
 * Config query body: a four-byte password, then the item name taking the rest of the data. A
 * 300-character name makes 304 data bytes.
 */
package galvatro.com.cmd.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import galvatro.com.cmd.annotation.CmdField;

/**
 * 请求参数（F4H），查询配置
 */
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Data
public class CmdF4HRequest {
    @CmdField(order = 1, length = 4)
    private String password;
    /** 配置项名称 */
    @CmdField(order = 2, last = true)
    private String entity;
}
