// Stand-in for the pickerview library (not served here): the items a WheelView shows.
package com.bigkoo.pickerview.adapter

class ArrayWheelAdapter<T>(val items: List<T>)
