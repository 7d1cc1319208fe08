package unnamed;

/**
 * 标题栏选项；页面返回 null 表示不要标题栏
 */
public class TitleBarOptions {
}
