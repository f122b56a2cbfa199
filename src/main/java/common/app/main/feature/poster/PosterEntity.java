package common.app.main.feature.poster;

import com.evderix.forum.R;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;

/**
 * One page of the share poster: its style (1 to 3), its type (0 a web page at url, 1 a post's
 * detail) and the share of the content shown.
 */
public class PosterEntity {
    public int style;
    public int type;
    public PaiNewDetailEntity detail;
    public String url;
    public double ratio;

    public int getLayoutRes() {
        if (style == 2) {
            return R.layout.item_poster_style_2;
        } else if (style == 3) {
            return R.layout.item_poster_style_3;
        }
        return R.layout.item_poster_style_1;
    }
}
