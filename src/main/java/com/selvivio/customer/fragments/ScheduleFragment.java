/*
 * Drives the schedule step of a service booking: the user picks one of four date tabs (today,
 * tomorrow, the day after, or a day from a Persian calendar picker) and one of four time cards,
 * and each choice is saved through Const. onCreateView binds the views, then loadRequestData must
 * run before setupViews, because everything after it reads requestData and serverDate. Tab clicks
 * go through selectDateTab or selectTimeTab, and both end in saveSelection. saveSelection calls
 * updateTimeSlots, which greys out time cards that are closed today and can switch the view to
 * tomorrow. When requestData.isCheck is set, isBookingAllowed gates the later date tabs and the
 * picker with year-end rules.
 */
package com.selvivio.customer.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.helpers.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvivio.customer.BaseFragment;
import com.selvivio.customer.R;
import com.selvivio.customer.activities.ServiceBookingActivity;
import com.selvivio.customer.pojoclasses.DatesPOJO;
import com.selvivio.customer.pojoclasses.RequestDetailPOJO;
import com.selvivio.customer.pojoclasses.TimingSlotPOJO;
import com.selvivio.customer.pojoclasses.UserEntryPOJO;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.JalalitoGe;
import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class ScheduleFragment extends BaseFragment {
   @BindView(R.id.cvDate1)
   CardView cvDate1;
   @BindView(R.id.cvTime1)
   CardView cvTime1;
   @BindView(R.id.cvTime2)
   CardView cvTime2;
   @BindView(R.id.cvTime3)
   CardView cvTime3;
   @BindView(R.id.cvTime4)
   CardView cvTime4;
   @BindView(R.id.llSchInfo)
   ConstraintLayout llSchInfo;
   /**
    * Date entries by tab position: indices 0 to 2 hold today, tomorrow and the day after from
    * setupViews, and index 3 holds the calendar pick, which addDateEntry replaces on each new
    * pick.
    */
   List<DatesPOJO> dates = new ArrayList();
   /**
    * Reused map of zero-based positions that saveSelection fills and hands to
    * Const.saveScheduleFragData; setupViews reads the same keys back to restore a selection.
    */
   HashMap<String, Integer> selectionMap = new HashMap();
   RequestDetailPOJO.Data requestData;
   /**
    * Reference day for every tab date, the picker minimum and the year-end checks; it comes from
    * requestData rather than the device clock and must be parseable by AppUtils.parseDate.
    */
   String serverDate = "";
   String serverTime = "";
   /**
    * One-based selected date tab, 1 to 4; saveSelection turns it into the zero-based dates index,
    * so tab 4 needs an entry at index 3.
    */
   int dateIndex = 1;
   int selectedOffset = 0;
   /**
    * One-based selected time card, 1 to 4; saveSelection uses timeIndex - 1 as the position in the
    * selected date's slot list.
    */
   int timeIndex = 1;
   UserEntryPOJO userEntry;
   @BindView(R.id.tvDate1)
   TextView tvDate1;
   @BindView(R.id.tvDate2)
   TextView tvDate2;
   @BindView(R.id.tvDate3)
   TextView tvDate3;
   @BindView(R.id.tvDate4)
   TextView tvDate4;
   @BindView(R.id.tvInfo)
   TextView tvInfo;
   @BindView(R.id.tvTime1)
   TextView tvTime1;
   @BindView(R.id.tvTime2)
   TextView tvTime2;
   @BindView(R.id.tvTime3)
   TextView tvTime3;
   @BindView(R.id.tvTime4)
   TextView tvTime4;
   /**
    * Calendar pick as year-month-day text with a two-digit month and day, the same text saved
    * through Const.saveScheduleFragDate.
    */
   String selectedDateText = "";

   // Year-end booking restriction: shows a dialog and returns false when the picked date is not allowed.
   private boolean isBookingAllowed(String date) {
      // The distances from the server day to the fixed cutoff days decide which rule applies;
      // AppUtils.daysBetween does all the counting.
      int serverToMar12 = AppUtils.daysBetween(this.serverDate, "2020-03-12");
      int serverToMar13 = AppUtils.daysBetween(this.serverDate, "2020-03-13");
      int serverToMar19 = AppUtils.daysBetween(this.serverDate, "2020-03-19");
      // First window: a pick is rejected only when its distance to the last cutoff is at least 1
      // and its distance to the earlier pick cutoff is at most 1. Any other pick passes.
      if (serverToMar12 >= 1) {
         int pickedToMar14 = AppUtils.daysBetween(date, "2020-03-14");
         if (AppUtils.daysBetween(date, "2020-03-19") >= 1 && pickedToMar14 <= 1) {
            // The dialog only informs the user. On false, every caller in this class falls back to
            // today's tab.
            AppUtils.buildTwoButtonDialog(
               this.mContext,
               "به دلیل بالا بودن تعداد سفارشات در پایان سال، رزرو نیرو از امروز برای هفته اخر اسفند، امکان پذیر نیست. در صورت تمایل می توانید حداکثر یک روز قبل از تاریخ رزرو، سفارش خود را ثبت نمایید.",
               "باشه",
               "",
               "",
               null,
               null,
               null,
               true
            );
            return false;
         }
         return true;
      } else if (serverToMar13 > 1 || serverToMar19 < 1) {
         // Past the last cutoff the year-end window is over and no pick is restricted.
         return true;
      }

      // Second window: while the pick's distance to the last cutoff is positive, it is accepted
      // only if its distance to the server day or to the day after equals 1.
      if (serverToMar13 <= 1 && serverToMar19 >= 1) {
         Calendar calendar = Calendar.getInstance();
         calendar.setTime(AppUtils.parseDate(this.serverDate));
         // Field 6 is Calendar.DAY_OF_YEAR, so this steps one day forward and rolls over month and
         // year ends.
         calendar.add(6, 1);
         Date tomorrow = calendar.getTime();
         int pickedToTomorrow = AppUtils.daysBetween(date, AppUtils.formatDate(tomorrow));
         int pickedToToday = AppUtils.daysBetween(date, this.serverDate);
         int pickedToMar19 = AppUtils.daysBetween(date, "2020-03-19");
         if (pickedToToday != 1 && pickedToTomorrow != 1 && pickedToMar19 > 0) {
            AppUtils.buildTwoButtonDialog(
               this.mContext,
               "تا پایان اسفند ماه رزرو نیرو فقط برای روز جاری یا یک روز آینده امکان پذیر است",
               "باشه",
               "",
               "",
               null,
               null,
               null,
               true
            );
            return false;
         }
      }

      return true;
   }

   /**
    * month arrives zero-based from the picker and is made one-based here. The "yyyy/MM/dd" text is
    * compared with toJalali output with spaces removed. A pick matching today, tomorrow or
    * the day after selects that tab instead of adding a calendar entry.
    */
   private void onPersianDatePicked(DatePickerDialog dialog, int year, int month, int day) {
      // Today, tomorrow and the day after are rebuilt from serverDate, so a pick of one of them
      // maps onto its fixed tab instead of becoming a second copy in dates.
      Date today = AppUtils.parseDate(this.serverDate);
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(today);
      calendar.add(6, 1);
      Date tomorrow = calendar.getTime();
      calendar.add(6, 1);
      Date dayAfterTomorrow = calendar.getTime();
      month += 1;
      String pickedJalali = String.format(Locale.US, "%04d/%02d/%02d", year, month, day);
      // The Gregorian text is needed only for isBookingAllowed, whose cutoffs are Gregorian date
      // text.
      Date pickedDate = JalalitoGe.toGregorian(pickedJalali);
      String pickedGregorian = AppUtils.formatDate(pickedDate);
      // A rejected pick falls back to today's tab. Without isCheck, the same matching runs in the
      // else branch without the year-end checks.
      if (this.requestData.isCheck) {
         if (this.isBookingAllowed(pickedGregorian)) {
            String todayJalali = AppUtils.toJalali(this.serverDate);
            String tomorrowJalali = AppUtils.toJalali(AppUtils.formatDate(tomorrow));
            String dayAfterJalali = AppUtils.toJalali(AppUtils.formatDate(dayAfterTomorrow));
            if (todayJalali.replace(" ", "").equals(pickedJalali)) {
               this.tvDate4.setText("تقویم");
               this.selectDateTab(1);
            } else if (tomorrowJalali.replace(" ", "").equals(pickedJalali)) {
               this.tvDate4.setText("تقویم");
               this.selectDateTab(2);
            } else if (dayAfterJalali.replace(" ", "").equals(pickedJalali)) {
               this.tvDate4.setText("تقویم");
               this.selectDateTab(3);
            } else {
               // Example: month 3 and day 7 become 03 and 07. With a four-digit year the saved
               // text then has the fixed layout that setupViews later cuts with substring(0,4),
               // (5,7) and (8,10).
               String monthText;
               if (month < 10) {
                  monthText = "0" + month;
               } else {
                  monthText = String.valueOf(month);
               }

               String dayText;
               if (day < 10) {
                  dayText = "0" + day;
               } else {
                  dayText = String.valueOf(day);
               }

               this.selectedDateText = year + "-" + monthText + "-" + dayText;
               // Saved before selectDateTab(4) because saveSelection reads the calendar tab's date
               // text back through Const.getScheduleDate.
               Const.saveScheduleFragDate(this.mContext, this.selectedDateText);
               PersianCalendar pickedCalendar = new PersianCalendar();
               // setPersianDate takes a zero-based month, so the one-based value is reduced again.
               pickedCalendar.setPersianDate(year, month - 1, day);
               // The entry must sit at dates index 3 before tab 4 is selected; otherwise
               // saveSelection skips writing the slot details.
               this.addDateEntry(pickedCalendar.getTime());
               // The label shows the unpadded numbers, unlike the saved text.
               this.tvDate4.setText("تقویم " + year + "/" + month + "/" + day);
               this.selectDateTab(4);
            }
         } else {
            this.cvDate1Click();
         }
      } else {
         // Same matching and saving as the checked branch, without isBookingAllowed.
         String todayJalali = AppUtils.toJalali(this.serverDate);
         String tomorrowJalali = AppUtils.toJalali(AppUtils.formatDate(tomorrow));
         String dayAfterJalali = AppUtils.toJalali(AppUtils.formatDate(dayAfterTomorrow));
         if (todayJalali.replace(" ", "").equals(pickedJalali)) {
            this.tvDate4.setText("تقویم");
            this.selectDateTab(1);
         } else if (tomorrowJalali.replace(" ", "").equals(pickedJalali)) {
            this.tvDate4.setText("تقویم");
            this.selectDateTab(2);
         } else if (dayAfterJalali.replace(" ", "").equals(pickedJalali)) {
            this.tvDate4.setText("تقویم");
            this.selectDateTab(3);
         } else {
            String monthText;
            if (month < 10) {
               monthText = "0" + month;
            } else {
               monthText = String.valueOf(month);
            }

            String dayText;
            if (day < 10) {
               dayText = "0" + day;
            } else {
               dayText = String.valueOf(day);
            }

            this.selectedDateText = year + "-" + monthText + "-" + dayText;
            Const.saveScheduleFragDate(this.mContext, this.selectedDateText);
            PersianCalendar pickedCalendar = new PersianCalendar();
            pickedCalendar.setPersianDate(year, month - 1, day);
            this.addDateEntry(pickedCalendar.getTime());
            this.tvDate4.setText("تقویم " + year + "/" + month + "/" + day);
            this.selectDateTab(4);
         }
      }
   }

   private void initState() {
   }

   @Override
   public void onResume() {
      super.onResume();
      AppUtils.noop(this.mContext, "ScheduleFragment");
   }

   public void addDateEntry(Date date) {
      // The calendar tab has the one entry after the three fixed days; a new pick replaces it.
      if (this.dates.size() > 3) {
         this.dates.remove(3);
      }
      // Each date gets a single TimingSlotPOJO built from requestData.timing with an empty first
      // argument, so every date tab draws on the same timing list.
      List<TimingSlotPOJO> slots = new ArrayList<>();
      TimingSlotPOJO slot = new TimingSlotPOJO("", this.requestData.timing);
      slots.add(slot);
      if (slots.size() > 0) {
         this.dates.add(new DatesPOJO(date, slots));
      }
   }

   /**
    * Only today's tab (dateIndex 1) is restricted. Timing entries are checked from the last to the
    * first, and the first one whose status is "0" disables that card and every earlier one, then
    * moves the selection to the next open card.
    */
   public void updateTimeSlots() {
      if (this.dateIndex == 1) {
         // With even the last card closed, nothing is bookable today, so the view jumps to
         // tomorrow. This re-enters selectDateTab and saveSelection, which then see dateIndex 2
         // and re-enable all cards.
         if (this.requestData.timing.get(3).timing.status != null && this.requestData.timing.get(3).timing.status.equals("0")) {
            this.cvTime1.setEnabled(false);
            this.cvTime1.setAlpha(0.3F);
            this.cvTime2.setEnabled(false);
            this.cvTime2.setAlpha(0.3F);
            this.cvTime3.setEnabled(false);
            this.cvTime3.setAlpha(0.3F);
            this.cvTime4.setEnabled(false);
            this.cvTime4.setAlpha(0.3F);
            this.selectDateTab(2);
         } else if (this.requestData.timing.get(2).timing.status != null && this.requestData.timing.get(2).timing.status.equals("0")) {
            this.cvTime1.setEnabled(false);
            this.cvTime1.setAlpha(0.3F);
            this.cvTime2.setEnabled(false);
            this.cvTime2.setAlpha(0.3F);
            this.cvTime3.setEnabled(false);
            this.cvTime3.setAlpha(0.3F);
            // Example: a timeIndex of 2 becomes 4, the only open card, while a timeIndex already
            // at 4 is left as is. saveSelection calls this before it reads timeIndex, so the
            // shifted card is the one stored.
            if (this.timeIndex <= 3) {
               this.tvTime1.setBackgroundResource(R.drawable.custom_blue_border_transparent);
               this.tvTime1.setTextColor(ContextCompat.getColor(this.mContext, R.color.colorUnselected));
               this.tvTime2.setBackgroundResource(R.drawable.custom_blue_border_transparent);
               this.tvTime2.setTextColor(ContextCompat.getColor(this.mContext, R.color.colorUnselected));
               this.tvTime3.setBackgroundResource(R.drawable.custom_blue_border_transparent);
               this.tvTime3.setTextColor(ContextCompat.getColor(this.mContext, R.color.colorUnselected));
               this.tvTime4.setBackgroundResource(R.drawable.custom_blue_border_fill);
               this.tvTime4.setTextColor(ContextCompat.getColor(this.mContext, R.color.colorSelected));
               this.timeIndex = 4;
            }
         } else if (this.requestData.timing.get(1).timing.status != null && this.requestData.timing.get(1).timing.status.equals("0")) {
            this.cvTime1.setEnabled(false);
            this.cvTime1.setAlpha(0.3F);
            this.cvTime2.setEnabled(false);
            this.cvTime2.setAlpha(0.3F);
            // Example: a timeIndex of 1 or 2 moves to card 3, the first open one.
            if (this.timeIndex <= 2) {
               this.tvTime1.setTextColor(ContextCompat.getColor(this.mContext, R.color.colorUnselected));
               this.tvTime2.setTextColor(ContextCompat.getColor(this.mContext, R.color.colorUnselected));
               this.tvTime3.setTextColor(ContextCompat.getColor(this.mContext, R.color.colorSelected));
               this.tvTime4.setTextColor(ContextCompat.getColor(this.mContext, R.color.colorUnselected));
               this.tvTime1.setBackgroundResource(R.drawable.custom_blue_border_transparent);
               this.tvTime2.setBackgroundResource(R.drawable.custom_blue_border_transparent);
               this.tvTime3.setBackgroundResource(R.drawable.custom_blue_border_fill);
               this.timeIndex = 3;
            }
         } else if (this.requestData.timing.get(0).timing.status != null && this.requestData.timing.get(0).timing.status.equals("0")) {
            this.cvTime1.setEnabled(false);
            this.cvTime1.setAlpha(0.3F);
            // Only card 1 is closed, so only a selection on it moves to card 2.
            if (this.timeIndex == 1) {
               this.tvTime1.setTextColor(ContextCompat.getColor(this.mContext, R.color.colorUnselected));
               this.tvTime2.setTextColor(ContextCompat.getColor(this.mContext, R.color.colorSelected));
               this.tvTime3.setTextColor(ContextCompat.getColor(this.mContext, R.color.colorUnselected));
               this.tvTime4.setTextColor(ContextCompat.getColor(this.mContext, R.color.colorUnselected));
               this.tvTime1.setBackgroundResource(R.drawable.custom_blue_border_transparent);
               this.tvTime2.setBackgroundResource(R.drawable.custom_blue_border_fill);
               this.timeIndex = 2;
            }
         } else {
            // No status is "0" today, so all four cards are open.
            this.cvTime1.setEnabled(true);
            this.cvTime1.setAlpha(1.0F);
            this.cvTime2.setEnabled(true);
            this.cvTime2.setAlpha(1.0F);
            this.cvTime3.setEnabled(true);
            this.cvTime3.setAlpha(1.0F);
            this.cvTime4.setEnabled(true);
            this.cvTime4.setAlpha(1.0F);
         }
      } else {
         // Tabs other than today always have all four cards open.
         this.cvTime1.setEnabled(true);
         this.cvTime1.setAlpha(1.0F);
         this.cvTime2.setEnabled(true);
         this.cvTime2.setAlpha(1.0F);
         this.cvTime3.setEnabled(true);
         this.cvTime3.setAlpha(1.0F);
         this.cvTime4.setEnabled(true);
         this.cvTime4.setAlpha(1.0F);
      }

      // Disabled cards are drawn grey after any branch, which overrides the selected or unselected
      // style that selectTimeTab applied just before.
      if (!this.cvTime1.isEnabled()) {
         this.tvTime1.setBackgroundResource(R.drawable.custom_gray_border);
         this.tvTime1.setTextColor(ContextCompat.getColor(this.mContext, R.color.text_gray));
      }

      if (!this.cvTime2.isEnabled()) {
         this.tvTime2.setBackgroundResource(R.drawable.custom_gray_border);
         this.tvTime2.setTextColor(ContextCompat.getColor(this.mContext, R.color.text_gray));
      }

      if (!this.cvTime3.isEnabled()) {
         this.tvTime3.setBackgroundResource(R.drawable.custom_gray_border);
         this.tvTime3.setTextColor(ContextCompat.getColor(this.mContext, R.color.text_gray));
      }

      if (!this.cvTime4.isEnabled()) {
         this.tvTime4.setBackgroundResource(R.drawable.custom_gray_border);
         this.tvTime4.setTextColor(ContextCompat.getColor(this.mContext, R.color.text_gray));
      }
   }

   public void selectDateTab(int tab) {
      // dateIndex is set first because saveSelection and updateTimeSlots, reached at the end, read
      // it.
      this.dateIndex = tab;
      // Today's tab restores the preselected time from the first timing entry whose selected flag
      // is "1" and keeps the current timeIndex when none is. Every other tab starts at card 1.
      if (tab == 1) {
         if (this.requestData.timing.get(0).timing.selected.equals("1")) {
            this.timeIndex = 1;
         } else if (this.requestData.timing.get(1).timing.selected.equals("1")) {
            this.timeIndex = 2;
         } else if (this.requestData.timing.get(2).timing.selected.equals("1")) {
            this.timeIndex = 3;
         } else if (this.requestData.timing.get(3).timing.selected.equals("1")) {
            this.timeIndex = 4;
         }
      } else {
         this.timeIndex = 1;
      }

      int date1Background;
      if (tab == 1) {
         date1Background = R.drawable.custom_blue_border_fill;
      } else {
         date1Background = R.drawable.custom_blue_border_transparent;
      }

      this.tvDate1.setBackgroundResource(date1Background);
      int date1Color;
      if (tab == 1) {
         date1Color = R.color.colorSelected;
      } else {
         date1Color = R.color.colorUnselected;
      }

      this.tvDate1.setTextColor(ContextCompat.getColor(this.mContext, date1Color));
      int date2Background;
      if (tab == 2) {
         date2Background = R.drawable.custom_blue_border_fill;
      } else {
         date2Background = R.drawable.custom_blue_border_transparent;
      }

      this.tvDate2.setBackgroundResource(date2Background);
      int date2Color;
      if (tab == 2) {
         date2Color = R.color.colorSelected;
      } else {
         date2Color = R.color.colorUnselected;
      }

      this.tvDate2.setTextColor(ContextCompat.getColor(this.mContext, date2Color));
      int date3Background;
      if (tab == 3) {
         date3Background = R.drawable.custom_blue_border_fill;
      } else {
         date3Background = R.drawable.custom_blue_border_transparent;
      }

      this.tvDate3.setBackgroundResource(date3Background);
      int date3Color;
      if (tab == 3) {
         date3Color = R.color.colorSelected;
      } else {
         date3Color = R.color.colorUnselected;
      }

      this.tvDate3.setTextColor(ContextCompat.getColor(this.mContext, date3Color));
      int date4Background;
      if (tab == 4) {
         date4Background = R.drawable.custom_blue_border_fill;
      } else {
         date4Background = R.drawable.custom_blue_border_transparent;
      }

      this.tvDate4.setBackgroundResource(date4Background);
      int date4Color;
      if (tab == 4) {
         date4Color = R.color.colorSelected;
      } else {
         date4Color = R.color.colorUnselected;
      }

      this.tvDate4.setTextColor(ContextCompat.getColor(this.mContext, date4Color));
      // saveSelection can itself switch to tab 2 through updateTimeSlots, so the final styles can
      // differ from the tab passed in.
      this.saveSelection();
      this.selectTimeTab(this.timeIndex);
   }

   public void selectTimeTab(int tab) {
      // Styles the chosen card as filled and the rest as outlined. The saveSelection call at the
      // end then regreys any card that updateTimeSlots disables.
      this.timeIndex = tab;
      int time1Background;
      if (tab == 1) {
         time1Background = R.drawable.custom_blue_border_fill;
      } else {
         time1Background = R.drawable.custom_blue_border_transparent;
      }

      this.tvTime1.setBackgroundResource(time1Background);
      int time1Color;
      if (tab == 1) {
         time1Color = R.color.colorSelected;
      } else {
         time1Color = R.color.colorUnselected;
      }

      this.tvTime1.setTextColor(ContextCompat.getColor(this.mContext, time1Color));
      int time2Background;
      if (tab == 2) {
         time2Background = R.drawable.custom_blue_border_fill;
      } else {
         time2Background = R.drawable.custom_blue_border_transparent;
      }

      this.tvTime2.setBackgroundResource(time2Background);
      int time2Color;
      if (tab == 2) {
         time2Color = R.color.colorSelected;
      } else {
         time2Color = R.color.colorUnselected;
      }

      this.tvTime2.setTextColor(ContextCompat.getColor(this.mContext, time2Color));
      int time3Background;
      if (tab == 3) {
         time3Background = R.drawable.custom_blue_border_fill;
      } else {
         time3Background = R.drawable.custom_blue_border_transparent;
      }

      this.tvTime3.setBackgroundResource(time3Background);
      int time3Color;
      if (tab == 3) {
         time3Color = R.color.colorSelected;
      } else {
         time3Color = R.color.colorUnselected;
      }

      this.tvTime3.setTextColor(ContextCompat.getColor(this.mContext, time3Color));
      int time4Background;
      if (tab == 4) {
         time4Background = R.drawable.custom_blue_border_fill;
      } else {
         time4Background = R.drawable.custom_blue_border_transparent;
      }

      this.tvTime4.setBackgroundResource(time4Background);
      int time4Color;
      if (tab == 4) {
         time4Color = R.color.colorSelected;
      } else {
         time4Color = R.color.colorUnselected;
      }

      this.tvTime4.setTextColor(ContextCompat.getColor(this.mContext, time4Color));
      this.saveSelection();
   }

   public void loadRequestData() {
      // dates is cleared so that setupViews rebuilds indices 0 to 2 from scratch on each view
      // creation.
      this.dates.clear();
      this.requestData = Const.getRequestDetailData(this.mContext);
      this.userEntry = Const.getUserEntry(this.mContext);
      this.serverDate = this.requestData.server_date;
      this.serverTime = this.requestData.server_time;
      String schInfo = this.requestData.schInfo;
      // The info panel is shown only for a non-null, non-empty schInfo.
      if (schInfo != null && !schInfo.isEmpty()) {
         this.llSchInfo.setVisibility(View.VISIBLE);
         this.tvInfo.setText(this.requestData.schInfo);
      } else {
         this.llSchInfo.setVisibility(View.GONE);
      }
   }

   public void saveSelection() {
      // Any promo code and discount are cleared on every date or time change.
      this.userEntry.setmPromocode("");
      this.userEntry.setmDiscountValue("");
      Const.saveUserEntry(this.mContext, this.userEntry);
      this.updateTimeSlots();
      // Example: tab 4 with card 2 stores date position 3 and time position 1.
      int datePosition = this.dateIndex - 1;
      this.selectionMap.put(Const.scheduleDatePosKey, datePosition);
      String scheduleDate;
      // The calendar tab takes the date text that onPersianDatePicked or setupViews saved, while a
      // fixed tab converts its entry in dates to Jalali text.
      if (this.dateIndex == 4) {
         scheduleDate = Const.getScheduleDate(this.mContext);
      } else {
         this.dates.get(this.dateIndex - 1).getDate();
         scheduleDate = AppUtils.toJalali(AppUtils.formatDate(this.dates.get(this.dateIndex - 1).getDate()));
      }

      this.selectionMap.put(Const.scheduleDatePosKey, datePosition);
      int offset = this.selectedOffset;
      this.selectionMap.put(Const.scheduleSessionPosKey, offset);
      int timePosition = this.timeIndex - 1;
      this.selectionMap.put(Const.scheduleTimePosKey, timePosition);
      Const.saveScheduleFragData(this.mContext, this.selectionMap);
      Const.saveScheduleFragDate(this.mContext, scheduleDate);
      // The slot details are written only when dates has an entry for the tab and its first timing
      // has a non-empty slot list. timePosition must also fall inside that list.
      if (this.dates.size() > datePosition && this.dates.get(datePosition).getTimingList().get(0).getSlotList().size() > 0) {
         String schDate = AppUtils.formatDate(this.dates.get(datePosition).getDate());
         // The slot id, title, timing id and timing text all come from the first TimingSlotPOJO of
         // the selected date, indexed by the selected card.
         String sessionId = this.dates.get(datePosition).getTimingList().get(0).getSlotList().get(timePosition).timing.slotId;
         String session = this.dates.get(datePosition).getTimingList().get(0).getSlotTitle();
         String timeSlotId = this.dates.get(datePosition).getTimingList().get(0).getSlotList().get(timePosition).timing.id;
         String timeSlot = this.dates.get(datePosition).getTimingList().get(0).getSlotList().get(timePosition).timing.timing;
         this.userEntry.setSchDate(schDate);
         this.userEntry.setSchSessionID(sessionId);
         this.userEntry.setSchSession(session);
         this.userEntry.setSchTimeSlotID(timeSlotId);
         this.userEntry.setSchTimeSlot(timeSlot);
         Const.saveUserEntry(this.mContext, this.userEntry);
      }
   }

   public void setupViews() {
      // Builds the three fixed date entries and labels from serverDate and labels the time cards
      // from the first four timing entries, so requestData.timing needs at least four entries.
      Date today = AppUtils.parseDate(this.serverDate);
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(today);
      calendar.add(6, 1);
      Date tomorrow = calendar.getTime();
      calendar.add(6, 1);
      Date dayAfterTomorrow = calendar.getTime();
      String dateText = this.serverDate;
      this.tvDate1.setText("امروز " + AppUtils.toJalali(dateText));
      this.addDateEntry(today);
      String tomorrowText = AppUtils.formatDate(tomorrow);
      this.tvDate2.setText("فردا " + AppUtils.toJalali(tomorrowText));
      this.addDateEntry(tomorrow);
      dateText = AppUtils.formatDate(dayAfterTomorrow);
      this.tvDate3.setText("پس فردا  " + AppUtils.toJalali(dateText));
      this.addDateEntry(dayAfterTomorrow);
      this.tvDate4.setText("تقویم");
      this.tvTime1.setText(Const.stripAmPmSuffix(this.requestData.timing.get(0).timing.timing));
      this.tvTime2.setText(Const.stripAmPmSuffix(this.requestData.timing.get(1).timing.timing));
      this.tvTime3.setText(Const.stripAmPmSuffix(this.requestData.timing.get(2).timing.timing));
      this.tvTime4.setText(Const.stripAmPmSuffix(this.requestData.timing.get(3).timing.timing));
      this.cvTime1.setEnabled(true);
      this.cvTime2.setEnabled(true);
      this.cvTime3.setEnabled(true);
      this.cvTime4.setEnabled(true);
      // Any other dateSelected value keeps the current dateIndex.
      if (this.requestData.dateSelected.equals("tomorrow")) {
         this.dateIndex = 2;
      }

      // The initial time card is the first timing entry flagged selected "1".
      if (this.requestData.timing.get(0).timing.selected.equals("1")) {
         this.timeIndex = 1;
      } else if (this.requestData.timing.get(1).timing.selected.equals("1")) {
         this.timeIndex = 2;
      } else if (this.requestData.timing.get(2).timing.selected.equals("1")) {
         this.timeIndex = 3;
      } else if (this.requestData.timing.get(3).timing.selected.equals("1")) {
         this.timeIndex = 4;
      }

      int restoredTime = 0;
      Date savedDate = Const.getScheduleSavedDate(this.mContext);
      // A saved selection is restored only when its save time passes AppUtils.isWithinThreeHours.
      // Positions are stored zero-based, so a saved position of 2 restores tab 3.
      if (savedDate != null && AppUtils.isWithinThreeHours(savedDate)) {
         Map<String, Integer> savedSelection = Const.getScheduleFragData(this.mContext);
         int position;
         if (savedSelection.get(Const.scheduleDatePosKey) != null) {
            position = savedSelection.get(Const.scheduleDatePosKey) + 1;
         } else {
            position = 1;
         }

         this.dateIndex = position;
         if (savedSelection.get(Const.scheduleTimePosKey) != null) {
            position = savedSelection.get(Const.scheduleTimePosKey) + 1;
         } else {
            position = 1;
         }

         this.timeIndex = position;
         restoredTime = position;
         // A saved date position of 3 means a calendar pick. Its saved text is cut at fixed
         // offsets into year, month and day, and the month is made zero-based for setPersianDate.
         if (savedSelection.get(Const.scheduleDatePosKey) != null && savedSelection.get(Const.scheduleDatePosKey) == 3) {
            PersianCalendar savedCalendar = new PersianCalendar();
            savedCalendar.setPersianDate(
               Integer.parseInt(Const.getScheduleDate(this.mContext).substring(0, 4)),
               Integer.parseInt(Const.getScheduleDate(this.mContext).substring(5, 7)) - 1,
               Integer.parseInt(Const.getScheduleDate(this.mContext).substring(8, 10))
            );
            this.addDateEntry(savedCalendar.getTime());
            this.tvDate4.setText("تقویم " + AppUtils.toJalali(AppUtils.formatDate(savedCalendar.getTime())));
            this.selectDateTab(4);
         }
      }

      this.selectDateTab(this.dateIndex);
      // For today's tab, selectDateTab has already set timeIndex from the selected flags, so that
      // value is kept. Other tabs reset it to 1, so a restored card is applied again. Example:
      // saved time position 2 on tomorrow's tab gives restoredTime 3 and selects card 3.
      this.selectTimeTab(this.dateIndex == 1 || restoredTime == 0 ? this.timeIndex : restoredTime);
      this.saveSelection();
   }

   @OnClick
   public void btContinueClick() {
      // Logs the next-step event with the chosen sub-service and records order level "2". It then
      // asks the host to show the address step, so the host must be a ServiceBookingActivity.
      Const.setIsRedirectSchedule(this.mContext, false);
      Bundle bundle = new Bundle();
      bundle.putString("SUB_SERVICE", this.tinyDB.getString(Const.selectedSubServiceTextKey));
      AppUtils.trackEvent(this.mContext, "new_ScheduleFragment_next", "vgkcp", bundle, this.tinyDB.getString(Const.selectedSubServiceTextKey));
      Const.addOrderLevel(this.mContext, "2");
      ((ServiceBookingActivity)this.mContext).showAddressStep();
   }

   @OnClick
   public void btPreClick() {
      // Logs the back event with the sub-service name and passes back navigation to the host
      // ServiceBookingActivity.
      Bundle bundle = new Bundle();
      bundle.putString("SUB_SERVICE", this.tinyDB.getString(Const.selectedSubServiceTextKey));
      AppUtils.trackEvent(this.mContext, "form_back_btn_click", "vgaij", bundle, this.tinyDB.getString(Const.selectedSubServiceTextKey));
      ((ServiceBookingActivity)this.mContext).handleBackNavigation();
   }

   @OnClick
   public void cvDate1Click() {
      // Today's tab needs no booking check, which is why the other date handlers fall back to it
      // after a rejection.
      this.tvDate4.setText("تقویم");
      this.selectDateTab(1);
   }

   @OnClick
   public void cvDate2Click() {
      // Tomorrow is built from serverDate and is checked against the year-end rules only when
      // isCheck is set.
      Date today = AppUtils.parseDate(this.serverDate);
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(today);
      calendar.add(6, 1);
      String tomorrowText = AppUtils.formatDate(calendar.getTime());
      if (this.requestData.isCheck) {
         if (this.isBookingAllowed(tomorrowText)) {
            this.tvDate4.setText("تقویم");
            this.selectDateTab(2);
         } else {
            this.cvDate1Click();
         }
      } else {
         this.tvDate4.setText("تقویم");
         this.selectDateTab(2);
      }
   }

   @OnClick
   public void cvDate3Click() {
      Date today = AppUtils.parseDate(this.serverDate);
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(today);
      calendar.add(6, 1);
      calendar.getTime();
      calendar.add(6, 1);
      // Two single-day steps from serverDate give the day after tomorrow.
      String dayAfterText = AppUtils.formatDate(calendar.getTime());
      if (this.requestData.isCheck) {
         if (this.isBookingAllowed(dayAfterText)) {
            this.tvDate4.setText("تقویم");
            this.selectDateTab(3);
         } else {
            this.cvDate1Click();
         }
      } else {
         this.tvDate4.setText("تقویم");
         this.selectDateTab(3);
      }
   }

   @OnClick
   public void cvDate4Click() {
      // The picker opens on the device's current Persian date, while the earliest selectable day
      // is the server date. The picked day comes back through onPersianDatePicked.
      PersianCalendar now = new PersianCalendar();
      DatePickerDialog dialog = DatePickerDialog.newInstance(
         (view, year, month, day) -> this.onPersianDatePicked(view, year, month, day),
         now.getPersianYear(),
         now.getPersianMonth(),
         now.getPersianDay()
      );
      PersianCalendar minDate = new PersianCalendar();
      minDate.setTime(AppUtils.parseDate(this.serverDate));
      dialog.setMinDate(minDate);
      Activity activity = this.getActivity();
      // Throws when the fragment has no activity, since the dialog is shown with the activity's
      // framework FragmentManager.
      Objects.requireNonNull(activity);
      dialog.show(activity.getFragmentManager(), this.getString(R.string.app_name));
   }

   @OnClick
   public void cvTime1Click() {
      // Time cards 1 to 4 map directly to timeIndex 1 to 4.
      this.selectTimeTab(1);
   }

   @OnClick
   public void cvTime2Click() {
      this.selectTimeTab(2);
   }

   @OnClick
   public void cvTime3Click() {
      this.selectTimeTab(3);
   }

   @OnClick
   public void cvTime4Click() {
      this.selectTimeTab(4);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_schedule, container, false);
      // Views must be bound before loadRequestData touches llSchInfo and tvInfo.
      ButterKnife.bind(this, view);
      // loadRequestData must come before setupViews, which needs requestData, serverDate and,
      // through saveSelection, userEntry.
      this.loadRequestData();
      this.setupViews();
      this.saveSelection();
      this.initState();
      return view;
   }
}
