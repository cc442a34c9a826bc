/*
 * Three home-screen weather cards share one base that inflates the card layout, sets its title and
 * can replace its row container's children with one text line per string. The hourly card instead
 * puts a horizontal list in that container and feeds it one item per hour. The daily and
 * life-index cards format their data into lines.
 */
package com.mc.cpyr.mrhtq.ui.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.weather.home.support.views.HoursItemFactory
import app.weather.main.home.items.HourItem
import com.mc.cpyr.mrhtq.widget.DailyForecast
import com.mc.cpyr.mrhtq.widget.HourlyForecast
import com.mc.cpyr.mrhtq.widget.WeatherInfo
import com.mc.cpyr.weather.module.databinding.MrhtqItemWeatherCardBinding

/** A weather card: a title, an ad place in the title and one line per entry. */
abstract class HomeItemCardView(context: Context, attrs: AttributeSet?, title: String) : LinearLayout(context, attrs) {
    /**
     * The base class initializes before any subclass property, so the binding already exists when
     * subclass init blocks run.
     */
    val binding = MrhtqItemWeatherCardBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.cardTitle.text = title
    }

    protected fun showRows(rows: List<String>) {
        binding.cardRows.removeAllViews()
        rows.forEach { row -> binding.cardRows.addView(TextView(context).apply { text = row }) }
    }
}

class HomeItemHoursView(context: Context, attrs: AttributeSet?) : HomeItemCardView(context, attrs, "逐小时预报") {
    val adapter by lazy(HoursItemFactory(this))
    val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) }

    init {
        list.adapter = adapter
        binding.cardRows.addView(list)
    }

    fun bindHourly(data: HourlyForecast) {
        // The time label is the text after 'T' cut to five characters, so "xxxxT14:00:00" gives
        // "14:00". A date without 'T' keeps its first five characters, and a null list leaves the
        // list empty.
        adapter.items = data.hourly.orEmpty().map { HourItem(it.date.substringAfter('T').take(5), it.weatherName, it.temperature) }
        adapter.notifyDataSetChanged()
    }
}

class HomeItemDaysView(context: Context, attrs: AttributeSet?) : HomeItemCardView(context, attrs, "15日天气") {
    fun setData(data: DailyForecast) =
        showRows(data.daily.orEmpty().map { it.date.take(10) + " " + it.weatherName + " " + it.minTemperature + "°~" + it.maxTemperature + "°" })
}

class HomeItemLifeView(context: Context, attrs: AttributeSet?) : HomeItemCardView(context, attrs, "生活指数") {
    fun setData(today: WeatherInfo?) = showRows(today?.lifeIndex.orEmpty())
}
