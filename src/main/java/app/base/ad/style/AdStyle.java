package app.base.ad.style;

import adcore.framework.api.common.ad.render.NativeRender;

/** How an ad slot renders its ad (news card or card title): the renderer of the ads the app draws itself. */
public abstract class AdStyle extends NativeRender {
}
