package app.base.ad.style;

/** How an ad slot renders its ad (news card or card title). */
public interface AdStyle {
}
