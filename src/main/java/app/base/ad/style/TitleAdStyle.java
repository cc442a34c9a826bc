package app.base.ad.style;

/** Ad style of the slots in the title of each weather card ("title_msg"). */
public class TitleAdStyle extends AdStyle {
}
