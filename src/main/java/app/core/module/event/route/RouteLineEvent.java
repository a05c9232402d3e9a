package app.core.module.event.route;

/**
 * EventBus event posted after a bank card is bound or unbound; the wallet home screen reloads the
 * account when it receives one. It carries no data.
 */
public class RouteLineEvent {
}
