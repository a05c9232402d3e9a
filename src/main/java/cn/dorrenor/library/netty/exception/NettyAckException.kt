package cn.dorrenor.library.netty.exception

/**
 * ack超时: the server did not acknowledge a confirmed message in time (AckManager).
 */
class NettyAckException : Exception("ack timeout")
