/* The part of a $() helper the thread page uses: $(element).text(). */
(function (w) {
  function Q(el) { this.el = el; }
  Q.prototype.text = function (t) {
    if (t === undefined) return this.el ? this.el.textContent : '';
    if (this.el) this.el.textContent = t;
    return this;
  };
  w.$ = function (x) { return new Q(typeof x === 'string' ? document.querySelector(x) : x); };
})(window);
