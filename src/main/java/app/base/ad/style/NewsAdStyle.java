package app.base.ad.style;

/** Ad style of the news-card slots of the weather home page ("news_msg"). */
public class NewsAdStyle extends AdStyle {
}
