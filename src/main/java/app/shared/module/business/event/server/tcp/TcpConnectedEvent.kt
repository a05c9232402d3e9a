package app.shared.module.business.event.server.tcp

/**
 * TCP长连接已连接并鉴权成功。
 */
class TcpConnectedEvent
