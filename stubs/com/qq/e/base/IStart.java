// Stand-in for the vendor game/ad SDK: marks the activity that starts the SDK's network setup.
package com.qq.e.base;

public interface IStart {
}
