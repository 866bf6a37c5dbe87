package unnamed;

import com.lormevan.consumer.cn.model.WeiXin;

/** The result WeChat hands back to the app (payment or login), posted for the screen waiting on it. */
public class WeChatEvent {
    private final WeiXin response;

    public WeChatEvent(WeiXin response) {
        this.response = response;
    }

    public WeiXin getResponse() {
        return response;
    }
}
