package menu;

import util.Checks;

import android.view.MenuItem;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import menuevents.MenuItemClicks;
import menuevents.MenuItemEvent;

import mi.z;

import ri.r_2;

/** Static utility methods for creating event streams for {@link MenuItem} actions. */
@Deprecated
public final class MenuItems {

  /** Create an observable which emits on {@code menuItem} click events. */
  @Deprecated
  @CheckResult @NonNull
  public static z<MenuItemEvent> clicks(@NonNull MenuItem menuItem) {
    // Arguments are checked here before MenuItemClicks sees them.
    Checks.checkNotNull(menuItem, "menuItem == null");
    return MenuItemClicks.clicks(menuItem);
  }

  /**
   * Create an observable which emits on {@code menuItem} click events and consumes the event.
   *
   * @param handled decides for each event whether it is handled
   */
  @Deprecated
  @CheckResult @NonNull
  public static z<MenuItemEvent> clicksHandled(@NonNull MenuItem menuItem,
      @NonNull r_2<? super MenuItemEvent> handled) {
    Checks.checkNotNull(menuItem, "menuItem == null");
    Checks.checkNotNull(handled, "handled == null");
    return MenuItemClicks.clicksHandled(menuItem, handled);
  }

  /**
   * Public, but every call throws, reflection included, so only the static methods are usable.
   */
  public MenuItems() {
    throw new AssertionError("No instances.");
  }
}
