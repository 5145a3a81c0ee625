package galvatro.com.service;

/**
 * 桥接上下文
 */
public interface IBridgeContext {
}
