// Stand-in for the maker's pay/VIP event interface (not served): the callbacks of a paid action.
package stark.common.basic.event.usersys;

public interface IUserSysEvent {

    interface IPayEventFreeNumCallback {
        /** Whether the caller's own count still fits in the free limit. */
        boolean hasRemainFreeNum(int limit);

        void onPayOk(boolean hadPay);
    }

    interface IPayEventCallback {
        void onPayOk(boolean hadPay);
    }
}
