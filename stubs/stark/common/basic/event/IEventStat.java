// Stand-in for the maker's stat/ad event interface (not served): the callback a stat event answers.
package stark.common.basic.event;

public interface IEventStat {

    interface IStatEventCallback {
        void onStatOKCb();
    }
}
