package cz.garrolix.android.event;

/**
 * Event carrying the order status the shop's web page finished on
 */
public class OrderStatusChangedEvent {

    private final String mOrderStatus;

    public OrderStatusChangedEvent(String orderStatus) {
        mOrderStatus = orderStatus;
    }

    public String getOrderStatus() {
        return mOrderStatus;
    }
}
