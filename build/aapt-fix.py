#!/usr/bin/env python3
"""Rewrites the unpacked AARs' resources into a form that Debian's aapt (v1) reads.
Usage: aapt-fix.py AARS_DIR
  - <id name="x"/> becomes <item name="x" type="id"/>
  - android:lStar (API 31) becomes a local attr android_lStar
  - <macro name="m">v</macro> is inlined where @macro/m is used, then dropped
  - an attr listed twice in one declare-styleable is kept once, android: attrs lose their format
  - a layout's @id/x becomes @+id/x, as aapt2 declares ids on first use anywhere
  - a dimen given in percent becomes a fraction item
  - folders for API 30 and later are dropped: Debian's framework-res is API 29
"""
import glob, os, re, shutil, sys

aars = sys.argv[1]
for d in glob.glob(os.path.join(aars, '*', 'res', '*-v*')):
    m = re.search(r'-v(\d+)$', d)
    if m and int(m.group(1)) >= 30:
        shutil.rmtree(d)
files = glob.glob(os.path.join(aars, '*', 'res', '**', '*.xml'), recursive=True)
macros = {}
macro_re = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
for f in files:
    if '/values' in f:
        for name, value in macro_re.findall(open(f, encoding='utf-8').read()):
            macros[name] = value.strip()


def resolve(value, depth=0):
    m = re.fullmatch(r'@macro/(\S+)', value)
    return resolve(macros[m.group(1)], depth + 1) if m and depth < 10 else value


def dedupe_styleable(m):
    seen, out = set(), []
    for line in m.group(0).split('\n'):
        a = re.search(r'<attr name="([^"]+)"', line)
        if a and a.group(1) in seen and line.strip().endswith('/>'):
            continue
        if a: seen.add(a.group(1))
        out.append(line)
    return '\n'.join(out)


for f in files:
    text = open(f, encoding='utf-8').read()
    new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', text)
    new = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', new)
    new = macro_re.sub('', new)
    new = re.sub(r'@macro/([\w.]+)', lambda m: resolve(macros.get(m.group(1), m.group(0))), new)
    new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
    new = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
    if '/layout' in f:
        new = new.replace('"@id/', '"@+id/')
    new = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe_styleable, new, flags=re.S)
    if new != text:
        open(f, 'w', encoding='utf-8').write(new)
