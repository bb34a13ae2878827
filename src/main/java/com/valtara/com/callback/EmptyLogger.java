package com.valtara.com.callback;

//所有回调均为空实现
public class EmptyLogger implements ijkvideoplayer.a.c {
    @Override
    public void a(String tag, Object... objects) {
    }

    @Override
    public void b(String tag, Object... objects) {
    }

    @Override
    public void c(String tag, Object... objects) {
    }

    @Override
    public void d(String tag, Object... objects) {
    }

    @Override
    public void e(String tag, Object... objects) {
    }

    @Override
    public void f(String tag, Object... objects) {
    }

    @Override
    public void g(String tag, Object... objects) {
    }

    @Override
    public void h(String tag, Object... objects) {
    }

    @Override
    public void i(String tag, Object... objects) {
    }

    @Override
    public void j(String tag, Object... objects) {
    }

    @Override
    public void k(String tag, Object... objects) {
    }

    @Override
    public void l(String tag, Object... objects) {
    }

    @Override
    public void m(String tag, Object... objects) {
    }

    @Override
    public void n(String tag, Object... objects) {
    }

    @Override
    public void o(String tag, Object... objects) {
    }

    @Override
    public void p(String tag, Object... objects) {
    }

    @Override
    public void q(String tag, Object... objects) {
    }

    @Override
    public void r(String tag, Object... objects) {
    }

    @Override
    public void s(String tag, Object... objects) {
    }

    @Override
    public void t(String tag, Object... objects) {
    }

    @Override
    public void a(int handlerId, long duration) {
    }
}
