package unnamed;

import android.content.Context;

public abstract class UpdateLoader {

    /**
     * 加载更新信息
     *
     * @param context      android 上下文
     * @param updateUrl    更新数据 url
     * @param upgradeModel 更新配置项
     */
    public abstract void load(Context context, String updateUrl, UpdateInfo upgradeModel);


}
